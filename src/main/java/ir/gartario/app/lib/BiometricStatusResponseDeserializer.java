/*
 * Turns any shape of biometric status reply into a BiometricStatusResponse: deserialize hands
 * straight to the static parseBiometricStatusResponse, which branches on whether the element is
 * missing, a string or an object. A string that looks like an object is parsed and fed back
 * through the same method once. Nested or top-level status fields go to the context's
 * BiometricStatusData adapter. Plain status words are turned into data directly, and approved or
 * verified sets the verified flag. A top-level number, boolean or array matches no branch, so the
 * reply comes back with result, message and data all null.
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
 * Lenient reader for the biometric status reply. It always tries to leave a data object in place
 * for the caller.
 */
public class BiometricStatusResponseDeserializer implements JsonDeserializer<ServerData.BiometricStatusResponse> {
    @Override
    public final ServerData.BiometricStatusResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parseBiometricStatusResponse(json, context);
    }

    /**
     * Builds a fresh response on every call and keeps no state, so it can be called again on
     * reparsed input.
     */
    public static ServerData.BiometricStatusResponse parseBiometricStatusResponse(JsonElement json, JsonDeserializationContext context) {
        ServerData.BiometricStatusResponse response = new ServerData.BiometricStatusResponse();
        // A missing body counts as success with status "none", unlike the other replies, which
        // treat it as an error.
        if (json == null || (json instanceof JsonNull)) {
            response.setResult("success");
            ServerData.BiometricStatusData data = new ServerData.BiometricStatusData();
            data.setStatus("none");
            response.setData(data);
        } else if ((json instanceof JsonPrimitive) && json.getAsJsonPrimitive().isString()) {
            String text = json.getAsString().trim();
            // A string that holds a JSON object is parsed and read again
            if (text.startsWith("{") && text.endsWith("}")) {
                try {
                    // A valid parse of text that starts with { and ends with } is an object, so
                    // the nested call goes straight to the object branch and recurses no further.
                    // Any exception from that call, not only a syntax error, lands in the catch,
                    // and the text is then read as a plain word.
                    return parseBiometricStatusResponse(JsonParser.parseString(text), context);
                } catch (Exception unused) {
                }
            }
            // Only "error" gives an error. Any other text, including an empty string, counts as
            // success.
            response.setResult("error".equalsIgnoreCase(text) ? "error" : "success");
            // The trimmed text is kept, so " Approved " gives result success, message and status
            // "Approved", and verified true.
            response.setMessage(text);
            // The same text also becomes the status in a new data object.
            ServerData.BiometricStatusData data = new ServerData.BiometricStatusData();
            data.setStatus(text);
            data.setVerified("approved".equalsIgnoreCase(text) || "verified".equalsIgnoreCase(text));
            response.setData(data);
        } else if (json instanceof JsonObject) {
            JsonObject jsonObject = json.getAsJsonObject();
            if (jsonObject.has("result") && !jsonObject.get("result").isJsonNull()) {
                // The word is taken as sent with no case change, so "SUCCESS" stays "SUCCESS",
                // unlike the string branch, which only ever yields lower-case words.
                response.setResult(jsonObject.get("result").getAsString());
            } else {
                response.setResult("success");
            }
            if (jsonObject.has("message") && !jsonObject.get("message").isJsonNull()) {
                response.setMessage(jsonObject.get("message").getAsString());
            }
            // When "data" is missing or null, the top-level keys below are checked for presence
            // only, so "status": null still sends the whole object to the data parser.
            if (jsonObject.has("data") && !jsonObject.get("data").isJsonNull()) {
                JsonElement dataElement = jsonObject.get("data");
                if (dataElement.isJsonObject()) {
                    // An exception thrown by that adapter is not caught here and leaves this
                    // method.
                    response.setData((ServerData.BiometricStatusData) context.deserialize(dataElement, ServerData.BiometricStatusData.class));
                } else if (dataElement.isJsonPrimitive()) {
                    // A number or boolean also lands here: 5 becomes status "5" with verified
                    // false, and true becomes status "true", also unverified.
                    String text = dataElement.getAsString().trim();
                    // A braced string that fails to parse is kept as a plain status, just like an
                    // unbraced one.
                    if (text.startsWith("{") && text.endsWith("}")) {
                        try {
                            // Exceptions from the context adapter fall into the same catch as
                            // parse errors.
                            response.setData((ServerData.BiometricStatusData) context.deserialize(JsonParser.parseString(text), ServerData.BiometricStatusData.class));
                        } catch (Exception unused2) {
                            ServerData.BiometricStatusData data = new ServerData.BiometricStatusData();
                            data.setStatus(text);
                            data.setVerified("approved".equalsIgnoreCase(text) || "verified".equalsIgnoreCase(text));
                            response.setData(data);
                        }
                    } else {
                        ServerData.BiometricStatusData data = new ServerData.BiometricStatusData();
                        data.setStatus(text);
                        data.setVerified("approved".equalsIgnoreCase(text) || "verified".equalsIgnoreCase(text));
                        response.setData(data);
                    }
                }
            } else if (jsonObject.has("status") || jsonObject.has("is_verified") || jsonObject.has("verification_id")) {
                // Status fields sent at the top level instead of under "data"
                response.setData((ServerData.BiometricStatusData) context.deserialize(jsonObject, ServerData.BiometricStatusData.class));
            } else {
                // An object with no status fields at all gets status "none".
                ServerData.BiometricStatusData data = new ServerData.BiometricStatusData();
                data.setStatus("none");
                response.setData(data);
            }
            // This runs after data is built, so a top-level payment_url replaces one read from
            // inside "data". Data is created here when "data" was an array.
            if (jsonObject.has("payment_url") && !jsonObject.get("payment_url").isJsonNull()) {
                if (response.getData() == null) {
                    response.setData(new ServerData.BiometricStatusData());
                }
                response.getData().setPaymentUrl(jsonObject.get("payment_url").getAsString());
            }
        }
        return response;
    }
}
