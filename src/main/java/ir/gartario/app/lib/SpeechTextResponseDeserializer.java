/*
 * Reads the speech-to-text endpoint's reply into a SpeechTextResponse. It accepts a null body, a
 * string that wraps a JSON object, or an object. deserialize only delegates to the static parse
 * method. That method calls itself once on a wrapped string, and it hands any data object back to
 * the same Gson context, so SpeechTextData goes through whatever adapters that context has
 * registered. A failed parse of a wrapped string falls back to an error result instead of
 * escaping.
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
 * Lenient reader for the speech-to-text reply. Unlike the other replies, it reads no message.
 */
public class SpeechTextResponseDeserializer implements JsonDeserializer<ServerData.SpeechTextResponse> {
    @Override
    public final ServerData.SpeechTextResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parseSpeechTextResponse(json, context);
    }

    /**
     * Public and static, so it can be called without a Gson instance as long as a context is given
     * for the data field. Every path builds a fresh response, so the recursive call returns its
     * own object and the one built here is dropped.
     */
    public static ServerData.SpeechTextResponse parseSpeechTextResponse(JsonElement json, JsonDeserializationContext context) {
        ServerData.SpeechTextResponse response = new ServerData.SpeechTextResponse();
        // A missing body is read as an error.
        if (json == null || (json instanceof JsonNull)) {
            response.setResult("error");
        } else if ((json instanceof JsonPrimitive) && json.getAsJsonPrimitive().isString()) {
            String text = json.getAsString().trim();
            // A string that holds a JSON object is parsed and read again
            if (text.startsWith("{") && text.endsWith("}")) {
                try {
                    // Parsing text that starts with "{" and ends with "}" yields an object or
                    // throws, so the recursion lands in the object branch once. A syntax error
                    // such as "{bad}" falls through to the error result below.
                    return parseSpeechTextResponse(JsonParser.parseString(text), context);
                } catch (Exception unused) {
                }
            }
            // Any plain string is an error, even "success", and the text is not kept.
            response.setResult("error");
        } else if (json instanceof JsonObject) {
            JsonObject jsonObject = json.getAsJsonObject();
            if (jsonObject.has("result") && !jsonObject.get("result").isJsonNull()) {
                // The text is passed through unchanged, so "pending" stays "pending" and a numeric
                // 0 becomes the string "0".
                response.setResult(jsonObject.get("result").getAsString());
            } else {
                // An object without "result" counts as success.
                response.setResult("success");
            }
            // Data stays null when "data" is missing, null or an array. An object goes to whatever
            // adapter the context has for SpeechTextData.
            if (jsonObject.has("data") && !jsonObject.get("data").isJsonNull()) {
                JsonElement dataElement = jsonObject.get("data");
                if (dataElement.isJsonObject()) {
                    response.setData((ServerData.SpeechTextData) context.deserialize(dataElement, ServerData.SpeechTextData.class));
                } else if (dataElement.isJsonPrimitive()) {
                    String trim = dataElement.getAsString().trim();
                    // Only a string holding an object is parsed, and a failed parse leaves data
                    // null.
                    if (trim.startsWith("{") && trim.endsWith("}")) {
                        try {
                            response.setData((ServerData.SpeechTextData) context.deserialize(JsonParser.parseString(trim), ServerData.SpeechTextData.class));
                        } catch (Exception unused3) {
                        }
                    }
                }
            }
        }
        // Any other element, such as a number, a boolean or an array, reaches here with no result
        // set and no data.
        return response;
    }
}
