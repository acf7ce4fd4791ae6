/*
 * Reads the biometric request reply into a BiometricRequestResponse. The static parser handles a
 * missing body, a bare string and an object, and re-enters itself once for a string that holds an
 * object. Inside an object it fills the result, message, status and verification id, then decodes
 * the nested data through the Gson context. The context is passed along the recursion for that
 * reason.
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
 * Lenient reader for the biometric request reply. The nested payload is handed to whatever adapter
 * the context has for BiometricRequestData.
 */
public class BiometricRequestResponseDeserializer implements JsonDeserializer<ServerData.BiometricRequestResponse> {
    @Override
    public final ServerData.BiometricRequestResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // The context is passed on because it is needed to decode the nested "data".
        return parseBiometricRequestResponse(json, context);
    }

    public static ServerData.BiometricRequestResponse parseBiometricRequestResponse(JsonElement json, JsonDeserializationContext context) {
        ServerData.BiometricRequestResponse response = new ServerData.BiometricRequestResponse();
        // A missing body is read as an error.
        if (json == null || (json instanceof JsonNull)) {
            response.setResult("error");
        } else if ((json instanceof JsonPrimitive) && json.getAsJsonPrimitive().isString()) {
            String text = json.getAsString().trim();
            // A string that holds a JSON object is parsed and read again
            if (text.startsWith("{") && text.endsWith("}")) {
                try {
                    // The reparsed text began with "{", so it returns as an object and the call
                    // does not recurse again. On a parse error the text falls through to the
                    // string case.
                    return parseBiometricRequestResponse(JsonParser.parseString(text), context);
                } catch (Exception unused) {
                }
            }
            // A bare string fills result, message and status at once. Only "success" or "ok" give
            // success.
            response.setResult(("success".equalsIgnoreCase(text) || "ok".equalsIgnoreCase(text)) ? "success" : "error");
            response.setMessage(text);
            // For example, "OK" gives result "success", while message and status both keep "OK".
            response.setStatus(text);
        } else if (json instanceof JsonObject) {
            JsonObject jsonObject = json.getAsJsonObject();
            // "status" stands in for a missing "result"
            if (jsonObject.has("result") && !jsonObject.get("result").isJsonNull()) {
                response.setResult(jsonObject.get("result").getAsString());
            } else if (jsonObject.has("status") && !jsonObject.get("status").isJsonNull()) {
                // For example, {"status":"pending"} gives result "pending", and below it also
                // gives status "pending".
                response.setResult(jsonObject.get("status").getAsString());
            } else {
                // With neither "result" nor "status", the reply counts as success.
                response.setResult("success");
            }
            // Inside an object, message is set only from its key; an object without it leaves
            // message unset, even though a bare string fills it.
            if (jsonObject.has("message") && !jsonObject.get("message").isJsonNull()) {
                response.setMessage(jsonObject.get("message").getAsString());
            }
            // Read even when it already stood in for "result", so both fields can hold the same
            // value.
            if (jsonObject.has("status") && !jsonObject.get("status").isJsonNull()) {
                response.setStatus(jsonObject.get("status").getAsString());
            }
            // The id is taken from a JSON number or a numeric string; a non-numeric id such as "x"
            // fails both reads and stays unset.
            if (jsonObject.has("verification_id") && !jsonObject.get("verification_id").isJsonNull()) {
                try {
                    response.setVerificationId(jsonObject.get("verification_id").getAsInt());
                } catch (Exception e) {
                    // The fallback trims first, so a string id like " 42 " still parses after
                    // getAsInt fails.
                    try {
                        response.setVerificationId(Integer.parseInt(jsonObject.get("verification_id").getAsString().trim()));
                    } catch (Exception e1) {
                    }
                }
            }
            // Data stays null when "data" is missing, null or an array.
            if (jsonObject.has("data") && !jsonObject.get("data").isJsonNull()) {
                JsonElement dataElement = jsonObject.get("data");
                if (dataElement.isJsonObject()) {
                    // Decoded through the context, so the adapter registered there for
                    // BiometricRequestData, if any, is used for the payload.
                    response.setData((ServerData.BiometricRequestData) context.deserialize(dataElement, ServerData.BiometricRequestData.class));
                } else if (dataElement.isJsonPrimitive()) {
                    String text = dataElement.getAsString().trim();
                    // Only a string holding an object is parsed. Other strings, and strings that
                    // fail to parse, leave data null.
                    if (text.startsWith("{") && text.endsWith("}")) {
                        try {
                            // For example, "data":"{\"payment_id\":5}" is parsed and decoded the
                            // same way as an object would be.
                            response.setData((ServerData.BiometricRequestData) context.deserialize(JsonParser.parseString(text), ServerData.BiometricRequestData.class));
                        } catch (Exception unused3) {
                        }
                    }
                }
            }
        }
        // Every path returns a response object, so callers never receive null.
        return response;
    }
}
