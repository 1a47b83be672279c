package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the shop's HTTP API, catalogue area: the category tree of the seed's "categories"
 * (each {id, pid, type, name, cover}; pid 0 = a top category, type whole or local). The top
 * categories of a type make the navigation bar; a category's children make its grid.
 */
public class CatalogueApi implements Area {

    @Override
    public void register(ShopServer server) {
        server.on("GET", "category/getNavbarV11.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                String type = request.param("type");
                JSONArray list = new JSONArray();
                for (JSONObject category : ShopState.objects(state.list("categories"))) {
                    if (category.getIntValue("pid") == 0
                            && (type == null || type.equals(category.getString("type")))) {
                        list.add(groupData(request, category));
                    }
                }
                return Reply.ok(list);
            }
        });
        server.on("GET", "category/getAll.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                int id = request.intParam("id", 0);
                if (id != 0 && category(state, String.valueOf(id)) == null) {
                    return Reply.fail(Reply.NOT_FOUND, "没有该分类");
                }
                JSONArray list = new JSONArray();
                for (JSONObject category : ShopState.objects(state.list("categories"))) {
                    if (category.getIntValue("pid") == id) {
                        list.add(groupData(request, category));
                    }
                }
                return Reply.ok(list);
            }
        });
    }

    /** model.GroupData {id, name, cover}. */
    private static JSONObject groupData(Request request, JSONObject category) {
        JSONObject data = new JSONObject(true);
        data.put("id", category.getIntValue("id"));
        data.put("name", category.getString("name"));
        data.put("cover", CommonApi.fileUrl(request, category.getString("cover")));
        return data;
    }

    /** The category of the id, or null. */
    static JSONObject category(ShopState state, String id) {
        for (JSONObject category : ShopState.objects(state.list("categories"))) {
            if (category.getString("id").equals(id)) {
                return category;
            }
        }
        return null;
    }
}
