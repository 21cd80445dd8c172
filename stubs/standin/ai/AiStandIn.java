/*
 * Stand-in for the AI chat-completions service (an outside service that is not to be had): a small
 * HTTP server on the loopback address, written from the app's AIService, ChatGptRequest and
 * ChatGptResponse. It checks the request (a model, a Bearer key, one message whose text parts hold
 * the prompt and whose image parts are data URLs) and answers in the chat-completions shape with
 * one JSON object of the fields that the prompt's "Fields:" line names. Nothing here reads a
 * photo, so every field stays empty: "" for text, 0 for "(number)", [] for "(list)". An image it
 * cannot decode gets {"error": ...}, the reply the app checks for. A request without images (a
 * vehicle's service schedule) is answered from its text: each task that the prompt's JSON offers
 * ("available_tasks", id and name) is suggested in the first list field as id and task_name, with
 * no interval, which it cannot judge.
 * Start: AiStandIn.start() gives the URL, for the system property lanteza.aiUrl.
 */
package standin.ai;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okio.Buffer;

public final class AiStandIn {

    private static HttpServer server;

    /** Starts the stand-in once per process on a free loopback port and gives its URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", AiStandIn::handle);
            server.start();
        }
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort()
                + "/v1/chat/completions";
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Buffer out = new Buffer();
        JsonWriter writer = JsonWriter.of(out);
        try (InputStream in = exchange.getRequestBody()) {
            Map<?, ?> request = (Map<?, ?>) JsonReader.of(new Buffer().write(in.readAllBytes())).readJsonValue();
            String key = exchange.getRequestHeaders().getFirst("Authorization");
            List<?> messages = (List<?>) request.get("messages");
            if (key == null || !key.startsWith("Bearer ") || key.length() == 7
                    || !(request.get("model") instanceof String) || messages == null || messages.size() != 1) {
                throw new IllegalArgumentException("A request needs a model, a Bearer key and one message.");
            }
            StringBuilder prompt = new StringBuilder();
            boolean readable = true;
            int images = 0;
            for (Object part : (List<?>) ((Map<?, ?>) messages.get(0)).get("content")) {
                Map<?, ?> content = (Map<?, ?>) part;
                if ("text".equals(content.get("type"))) {
                    prompt.append(content.get("text")).append('\n');
                } else if ("image_url".equals(content.get("type"))) {
                    readable &= decodes((String) ((Map<?, ?>) content.get("image_url")).get("url"));
                    images++;
                } else {
                    throw new IllegalArgumentException("Unknown content part " + content.get("type"));
                }
            }
            List<String> fields = fields(prompt.toString());
            List<?> offered = images == 0 ? offeredTasks(prompt.toString()) : List.of();
            // the content: one JSON object, written as text
            Buffer content = new Buffer();
            JsonWriter object = JsonWriter.of(content);
            object.beginObject();
            if (!readable) {
                object.name("error").value("The image could not be read.");
            } else {
                for (String field : fields) {
                    String name = field.replace("(number)", "").replace("(list)", "").trim();
                    if (field.endsWith("(number)")) {
                        object.name(name).value(0);
                    } else if (field.endsWith("(list)")) {
                        object.name(name).beginArray();
                        for (Object task : offered) {
                            object.beginObject().name("id").value(String.valueOf(((Map<?, ?>) task).get("id")))
                                    .name("task_name").value(String.valueOf(((Map<?, ?>) task).get("name"))).endObject();
                        }
                        object.endArray();
                        offered = List.of();
                    } else {
                        object.name(name).value("");
                    }
                }
            }
            object.endObject();
            object.flush();
            writer.beginObject().name("choices").beginArray().beginObject()
                    .name("message").beginObject().name("role").value("assistant")
                    .name("content").value(content.readUtf8()).endObject()
                    .endObject().endArray().endObject();
        } catch (RuntimeException e) {
            status = 400;
            writer.beginObject().name("error").beginObject().name("message").value(String.valueOf(e.getMessage()))
                    .endObject().endObject();
        }
        writer.flush();
        byte[] bytes = out.readByteArray();
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Whether a data URL holds an image that decodes. */
    private static boolean decodes(String url) {
        int comma = url == null ? -1 : url.indexOf(";base64,");
        if (comma < 0 || !url.startsWith("data:image/")) {
            return false;
        }
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(url.substring(comma + 8)))) != null;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }

    /** The tasks of "available_tasks" in the JSON object that the prompt holds (from its first "{"), or none. */
    private static List<?> offeredTasks(String prompt) throws IOException {
        int start = prompt.indexOf('{');
        Object input = start < 0 ? null : JsonReader.of(new Buffer().writeUtf8(prompt.substring(start))).readJsonValue();
        Object tasks = input instanceof Map ? ((Map<?, ?>) input).get("available_tasks") : null;
        return tasks instanceof List ? (List<?>) tasks : List.of();
    }

    /** The comma-separated names on the prompt's "Fields:" line. */
    private static List<String> fields(String prompt) {
        List<String> fields = new ArrayList<>();
        for (String line : prompt.split("\n")) {
            if (line.startsWith("Fields:")) {
                for (String field : line.substring(7).split(",")) {
                    fields.add(field.trim());
                }
            }
        }
        if (fields.isEmpty()) {
            throw new IllegalArgumentException("The prompt names no fields.");
        }
        return fields;
    }
}
