package com.norrovan.yqpay.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's background threads for query and refund requests. Their callbacks run on these
 * threads, not on the main thread.
 */
public class ThreadPool {

	private static ExecutorService sExecutor;

	/**
	 * Creates the pool on the first call; later calls keep it.
	 */
	public static synchronized void startup() {
		if (sExecutor == null) {
			sExecutor = Executors.newCachedThreadPool();
		}
	}

	public static synchronized void runOnPool(Runnable task) {
		sExecutor.execute(task);
	}
}
