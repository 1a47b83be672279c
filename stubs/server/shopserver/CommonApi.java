package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the shop's HTTP API, common area: splash adverts (their images are served under
 * files/), the city of a location, the latest app version, the user event log and the
 * agreements of the data file.
 */
public class CommonApi implements Area {

    @Override
    public void register(ShopServer server) {
        server.on("GET", "common/adverts.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                JSONArray startPage = new JSONArray();
                for (JSONObject advert : ShopState.objects(state.list("adverts"))) {
                    JSONObject item = new JSONObject(true);
                    item.put("img_url", fileUrl(request, advert.getString("img")));
                    item.put("jump_url", advert.getString("jump_url"));
                    item.put("is_jump", advert.getBooleanValue("is_jump"));
                    item.put("start_time", advert.getString("start_time"));
                    item.put("end_time", advert.getString("end_time"));
                    startPage.add(item);
                }
                JSONObject data = new JSONObject(true);
                data.put("startPage", startPage);
                return Reply.ok(data);
            }
        });
        server.on("GET", "common/locationCity.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                JSONObject city = nearestCity(state, request.doubleParam("lat"), request.doubleParam("lng"));
                if (city == null) {
                    return Reply.fail(Reply.NOT_FOUND, "没有开通的城市");
                }
                return Reply.ok(cityData(city));
            }
        });
        server.on("GET", "version/checkVersion.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                JSONObject version = (JSONObject) state.catalogue("version").clone();
                String apk = version.getString("download_url");
                if (apk != null && !apk.startsWith("http")) {
                    version.put("download_url", fileUrl(request, apk));
                }
                return Reply.ok(version);
            }
        });
        server.on("GET", "agreement/getInfo.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                String html = state.catalogue("agreements").getString(request.param("type", ""));
                if (html == null) {
                    return Reply.fail(Reply.NOT_FOUND, "协议不存在");
                }
                JSONObject data = new JSONObject(true);
                data.put("regContent", html);
                return Reply.ok(data);
            }
        });
        server.on("GET", "log/userEventAdd.json", new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                JSONObject event = new JSONObject(true);
                event.put("source", request.param("source", ""));
                event.put("type", request.param("type", ""));
                event.put("uid", request.param("uid", ""));
                event.put("uuid", request.param("uuid", ""));
                event.put("imei", request.param("imei", ""));
                event.put("time", System.currentTimeMillis());
                state.events().add(event);
                return Reply.ok();
            }
        });
    }

    /** URL of a file of the data folder, on the host the client used. */
    static String fileUrl(Request request, String name) {
        if (name == null || name.isEmpty() || name.startsWith("http")) {
            return name;
        }
        return request.baseUrl() + "files/" + name;
    }

    /** The city whose centre is nearest to lat/lng; the first city when no location is known. */
    static JSONObject nearestCity(ShopState state, double lat, double lng) {
        JSONObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JSONObject city : ShopState.objects(state.list("cities"))) {
            if (Double.isNaN(lat) || Double.isNaN(lng)) {
                return city;
            }
            double d = distanceKm(lat, lng, city.getDoubleValue("lat"), city.getDoubleValue("lng"));
            if (d < bestDistance) {
                bestDistance = d;
                best = city;
            }
        }
        return best;
    }

    static JSONObject cityData(JSONObject city) {
        JSONObject data = new JSONObject(true);
        data.put("regionId", city.getIntValue("regionId"));
        data.put("regionName", city.getString("regionName"));
        data.put("fChar", city.getString("fChar"));
        return data;
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
