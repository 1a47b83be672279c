package shopserver;

/**
 * Stand-in for the shop's HTTP API: one endpoint (a verb and a path of the app's APIService).
 * It runs with the state locked, so it may read and change the state freely.
 */
public interface Endpoint {
    Reply handle(Request request, ShopState state) throws Exception;
}
