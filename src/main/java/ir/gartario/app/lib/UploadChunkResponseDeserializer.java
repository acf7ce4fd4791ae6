/*
 * Reads the chunk upload endpoint's reply into an UploadChunkResponse. It decides success from a
 * boolean, a number or a string, and copies the counters that describe upload progress.
 * deserialize drops the context and calls the static parser. The parser handles a null body, a
 * bare string, a string wrapping a JSON object (parsed and fed back in once) and an object. Each
 * counter is read inside its own try, so a bad value in one field does not stop the others from
 * being read.
 */
package ir.gartario.app.lib;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * Lenient reader for the chunk upload reply. The outcome is a boolean rather than a result string.
 */
public class UploadChunkResponseDeserializer implements JsonDeserializer<ServerData.UploadChunkResponse> {
    @Override
    public final ServerData.UploadChunkResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parseUploadChunkResponse(json);
    }

    /**
     * Needs no context because no nested type is delegated. A bare non-string primitive such as
     * true or 1 matches no branch and leaves every field at its default.
     */
    public static ServerData.UploadChunkResponse parseUploadChunkResponse(JsonElement json) {
        ServerData.UploadChunkResponse response = new ServerData.UploadChunkResponse();
        // A missing body is read as a failed upload.
        if (json == null || (json instanceof JsonNull)) {
            response.setSuccess(false);
        } else if ((json instanceof JsonPrimitive) && json.getAsJsonPrimitive().isString()) {
            String text = json.getAsString().trim();
            // A string that holds a JSON object is parsed and read again
            if (text.startsWith("{") && text.endsWith("}")) {
                try {
                    return parseUploadChunkResponse(JsonParser.parseString(text));
                } catch (Exception exception) {
                }
            }
            // Because the text is trimmed first, " 1 " counts as success, and so do "ok" and
            // "true" in any case.
            response.setSuccess("success".equalsIgnoreCase(text) || "ok".equalsIgnoreCase(text) || "true".equalsIgnoreCase(text) || "1".equals(text));
            // The trimmed text is kept as the message whether or not it counted as success, so a
            // plain-text body such as "chunk missing" still reaches the caller.
            response.setMessage(text);
        } else if (json instanceof JsonObject) {
            JsonObject jsonObject = json.getAsJsonObject();
            // "result" is only read when "success" is missing or null
            if (jsonObject.has("success") && !jsonObject.get("success").isJsonNull()) {
                JsonElement success = jsonObject.get("success");
                // An object or array under "success" sets nothing, and "result" is not consulted
                // either.
                if (success.isJsonPrimitive()) {
                    if (success.getAsJsonPrimitive().isBoolean()) {
                        response.setSuccess(success.getAsBoolean());
                    } else if (success.getAsJsonPrimitive().isNumber()) {
                        // Only an int value of 1 counts, so 0 and 2 give false.
                        response.setSuccess(success.getAsInt() == 1);
                    } else if (success.getAsJsonPrimitive().isString()) {
                        String text = success.getAsString();
                        // "ok" is not accepted here, although it is accepted under "result".
                        response.setSuccess("true".equalsIgnoreCase(text) || "1".equals(text) || "success".equalsIgnoreCase(text));
                    }
                }
            } else if (jsonObject.has("result") && !jsonObject.get("result").isJsonNull()) {
                // getAsString also reads numbers and booleans, so "result": true gives "true".
                // That is not "success" or "ok", so it yields false.
                String result = jsonObject.get("result").getAsString();
                // With neither field present, the success flag keeps its default.
                response.setSuccess("success".equalsIgnoreCase(result) || "ok".equalsIgnoreCase(result));
            }
            if (jsonObject.has("message") && !jsonObject.get("message").isJsonNull()) {
                // The message is set here only when the object has one, while the string branch
                // above always sets it.
                response.setMessage(jsonObject.get("message").getAsString());
            }
            if (jsonObject.has("chunk_index") && !jsonObject.get("chunk_index").isJsonNull()) {
                try {
                    // A non-int value is skipped and the field keeps its default.
                    response.setChunkIndex(jsonObject.get("chunk_index").getAsInt());
                } catch (Exception unused2) {
                }
            }
            if (jsonObject.has("uploaded_count") && !jsonObject.get("uploaded_count").isJsonNull()) {
                try {
                    // getAsInt parses a string value, so "uploaded_count": "3" gives 3. "3.5" as a
                    // string throws, is skipped, and the count keeps its default.
                    response.setUploadedCount(jsonObject.get("uploaded_count").getAsInt());
                } catch (Exception unused3) {
                }
            }
            if (jsonObject.has("total_chunks") && !jsonObject.get("total_chunks").isJsonNull()) {
                try {
                    response.setTotalChunks(jsonObject.get("total_chunks").getAsInt());
                } catch (Exception unused4) {
                }
            }
            if (jsonObject.has("progress") && !jsonObject.get("progress").isJsonNull()) {
                // Kept as text, so a numeric 45.5 arrives as "45.5".
                response.setProgress(jsonObject.get("progress").getAsString());
            }
        }
        // Returned even when nothing was recognised, so callers read the success flag rather than
        // testing for null.
        return response;
    }
}
