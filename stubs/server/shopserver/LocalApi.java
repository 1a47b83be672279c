package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the shop's HTTP API, local area: the list of the cities the shop serves, grouped
 * by their first letter (the seed's "cities", each with fChar), for the city switch.
 */
public class LocalApi implements Area {

    @Override
    public void register(ShopServer server) {
        server.on("GET", "common/regionList.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                // Letters A-Z; the client re-parses the data as JSON text {letter: [CityData]}.
                Map<String, JSONArray> letters = new TreeMap<>();
                for (JSONObject city : ShopState.objects(state.list("cities"))) {
                    String letter = city.getString("fChar").toUpperCase();
                    if (!letters.containsKey(letter)) {
                        letters.put(letter, new JSONArray());
                    }
                    letters.get(letter).add(CommonApi.cityData(city));
                }
                JSONObject data = new JSONObject(true);
                data.putAll(letters);
                return Reply.ok(JSON.toJSONString(data));
            }
        });
    }
}
