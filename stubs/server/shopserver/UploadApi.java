package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shop's HTTP API, image uploads: the multipart part "file_data" of
 * common/uploadImg.json (avatars "user", comment photos "goods") and common/uploadImgV20.json
 * (licences and store images "img", refund proof "goods") is kept in memory and served under
 * files/; the answer is model.ImageData {img_id, url, width, height}.
 */
public class UploadApi implements Area {

    @Override
    public void register(ShopServer server) {
        Endpoint upload = new Endpoint() {
            @Override
            public Reply handle(Request request, ShopState state) {
                Request.Part part = request.part("file_data");
                if (part == null || part.bytes.length == 0) {
                    return Reply.fail(Reply.BAD_REQUEST, "请选择要上传的图片");
                }
                String type = request.param("type", "img");
                int id = state.nextId();
                String name = "upload_" + type + "_" + id + extension(part.bytes);
                state.putFile(name, part.bytes);
                int width = 0;
                int height = 0;
                try {
                    BufferedImage image = ImageIO.read(new ByteArrayInputStream(part.bytes));
                    if (image != null) {
                        width = image.getWidth();
                        height = image.getHeight();
                    }
                } catch (IOException ignored) {
                    // Not a picture ImageIO reads: kept as sent, without its size.
                }
                JSONObject data = new JSONObject(true);
                data.put("img_id", id);
                data.put("url", CommonApi.fileUrl(request, name));
                data.put("width", width);
                data.put("height", height);
                return Reply.ok(data);
            }
        };
        server.on("POST", "common/uploadImg.json", upload);
        server.on("POST", "common/uploadImgV20.json", upload);
    }

    private static String extension(byte[] bytes) {
        if (bytes.length > 3 && (bytes[0] & 0xFF) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G') {
            return ".png";
        }
        if (bytes.length > 1 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8) {
            return ".jpg";
        }
        return ".bin";
    }

    /** The name under files/ of an image URL this server gave out; any other URL as it is. */
    static String fileName(String url) {
        int at = url.indexOf("/files/");
        return at >= 0 && url.startsWith("http://127.0.0.1:") ? url.substring(at + "/files/".length()) : url;
    }
}
