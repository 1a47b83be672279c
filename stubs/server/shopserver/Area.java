package shopserver;

/**
 * Stand-in for the shop's HTTP API: one area of endpoints (account, home, common, ...), which
 * registers its endpoints with the server.
 */
public interface Area {
    void register(ShopServer server);
}
