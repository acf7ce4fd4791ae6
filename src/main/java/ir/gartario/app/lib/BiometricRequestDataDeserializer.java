/*
 * Builds a BiometricRequestData from the request payload. Only an object fills the ids, the
 * amount, the payment and status strings, the two flags and the message. A string fills only the
 * message, and null, numbers, booleans and arrays give a fresh object with its defaults. Each
 * numeric and boolean field sits in its own try, so one bad value leaves the others intact.
 */
package ir.gartario.app.lib;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

/**
 * Reads the request payload one field at a time, so a badly typed field is skipped instead of
 * failing the whole object.
 */
public class BiometricRequestDataDeserializer implements JsonDeserializer<ServerData.BiometricRequestData> {
    @Override
    public final ServerData.BiometricRequestData deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // Created up front and returned on every path, so the method never returns null.
        ServerData.BiometricRequestData data = new ServerData.BiometricRequestData();
        if (json != null) {
            // JSON null and a missing element both give an empty payload.
            if (json instanceof JsonNull) {
                return data;
            }
            // A bare string becomes the message only, and every other field keeps its default.
            if ((json instanceof JsonPrimitive) && json.getAsJsonPrimitive().isString()) {
                // Trimmed, so " pending " is stored as "pending".
                data.setMessage(json.getAsString().trim());
                return data;
            } else if (json instanceof JsonObject) {
                JsonObject jsonObject = json.getAsJsonObject();
                // Each field checks has() and isJsonNull() first, so an absent key and an explicit
                // null both leave the setter uncalled.
                if (jsonObject.has("verification_id") && !jsonObject.get("verification_id").isJsonNull()) {
                    // A value that is not an int, such as "abc" or " 42 " with spaces, is dropped
                    // and the id keeps its default.
                    try {
                        data.setVerificationId(jsonObject.get("verification_id").getAsInt());
                    } catch (Exception e) {
                    }
                }
                if (jsonObject.has("payment_id") && !jsonObject.get("payment_id").isJsonNull()) {
                    try {
                        // Gson reads a numeric string such as "7" as 7; only text that
                        // Integer.parseInt rejects, such as "7a", is dropped.
                        data.setPaymentId(jsonObject.get("payment_id").getAsInt());
                    } catch (Exception e) {
                    }
                }
                if (jsonObject.has("payment_url") && !jsonObject.get("payment_url").isJsonNull()) {
                    data.setPaymentUrl(jsonObject.get("payment_url").getAsString());
                }
                // Read as long, so amounts above 2147483647 still fit.
                if (jsonObject.has("amount") && !jsonObject.get("amount").isJsonNull()) {
                    try {
                        data.setAmount(jsonObject.get("amount").getAsLong());
                    } catch (Exception e) {
                    }
                }
                if (jsonObject.has("amount_formatted") && !jsonObject.get("amount_formatted").isJsonNull()) {
                    data.setAmountFormatted(jsonObject.get("amount_formatted").getAsString());
                }
                if (jsonObject.has("payment_status") && !jsonObject.get("payment_status").isJsonNull()) {
                    data.setPaymentStatus(jsonObject.get("payment_status").getAsString());
                }
                if (jsonObject.has("verification_status") && !jsonObject.get("verification_status").isJsonNull()) {
                    data.setVerificationStatus(jsonObject.get("verification_status").getAsString());
                }
                // A numeric 1 gets no special meaning here, unlike the is_verified handling in the
                // status parsers.
                if (jsonObject.has("can_upload_video") && !jsonObject.get("can_upload_video").isJsonNull()) {
                    try {
                        // getAsBoolean on a non-boolean value compares its text with "true"
                        // ignoring case. So "TRUE" gives true, while "yes" gives false without any
                        // exception.
                        data.setCanUploadVideo(jsonObject.get("can_upload_video").getAsBoolean());
                    } catch (Exception e) {
                    }
                }
                if (jsonObject.has("is_verified") && !jsonObject.get("is_verified").isJsonNull()) {
                    try {
                        // The same rule as can_upload_video applies here, so a numeric is_verified
                        // of 1 ends up false, although the status parsers treat it as true.
                        data.setVerified(jsonObject.get("is_verified").getAsBoolean());
                    } catch (Exception e) {
                    }
                }
                if (jsonObject.has("message") && !jsonObject.get("message").isJsonNull()) {
                    // Read only inside an object, and stored as sent, without the trim that the
                    // bare-string case applies.
                    data.setMessage(jsonObject.get("message").getAsString());
                }
                return data;
            }
        }
        // Numbers, booleans and arrays fall through to an empty payload.
        return data;
    }
}
