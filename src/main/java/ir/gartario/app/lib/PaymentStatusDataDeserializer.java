/*
 * Builds a PaymentStatusData from a raw element without using the context. Objects are read key by
 * key, a bare string becomes the message, and every other shape yields an untouched empty object.
 * It never returns null.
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
 * Reads the payment status payload one field at a time, so a badly typed field is skipped instead
 * of failing the whole object.
 */
public class PaymentStatusDataDeserializer implements JsonDeserializer<ServerData.PaymentStatusData> {
    @Override
    public final ServerData.PaymentStatusData deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        ServerData.PaymentStatusData data = new ServerData.PaymentStatusData();
        if (json != null) {
            // JSON null and a missing element both give an empty payload.
            if (json instanceof JsonNull) {
                return data;
            }
            // A bare string becomes the message only.
            if ((json instanceof JsonPrimitive) && json.getAsJsonPrimitive().isString()) {
                data.setMessage(json.getAsString().trim());
                return data;
            } else if (json instanceof JsonObject) {
                JsonObject jsonObject = json.getAsJsonObject();
                if (jsonObject.has("verification_id") && !jsonObject.get("verification_id").isJsonNull()) {
                    // A non-int value such as "abc" is dropped and the id keeps its default.
                    try {
                        // getAsInt also reads a numeric string, so "12" gives 12, and it truncates
                        // a fractional number, so 12.9 gives 12; the string "12.5" throws and is
                        // skipped.
                        data.setVerificationId(jsonObject.get("verification_id").getAsInt());
                    } catch (Exception e) {
                    }
                }
                if (jsonObject.has("payment_status") && !jsonObject.get("payment_status").isJsonNull()) {
                    // Read without a guard, so a number here is kept as its text, with 3 becoming
                    // "3".
                    data.setPaymentStatus(jsonObject.get("payment_status").getAsString());
                }
                if (jsonObject.has("verification_status") && !jsonObject.get("verification_status").isJsonNull()) {
                    data.setVerificationStatus(jsonObject.get("verification_status").getAsString());
                }
                if (jsonObject.has("can_upload_video") && !jsonObject.get("can_upload_video").isJsonNull()) {
                    try {
                        // getAsBoolean reads the string "true" in any case as true, and any other
                        // string or number as false without throwing, so this catch only keeps the
                        // default for values such as a nested object.
                        data.setCanUploadVideo(jsonObject.get("can_upload_video").getAsBoolean());
                    } catch (Exception e) {
                    }
                }
                // A numeric 1 is not treated as true here.
                if (jsonObject.has("is_verified") && !jsonObject.get("is_verified").isJsonNull()) {
                    try {
                        data.setVerified(jsonObject.get("is_verified").getAsBoolean());
                    } catch (Exception e) {
                    }
                }
                if (jsonObject.has("message") && !jsonObject.get("message").isJsonNull()) {
                    // A message given as a number is kept as its text as well.
                    data.setMessage(jsonObject.get("message").getAsString());
                }
                if (jsonObject.has("payment_url") && !jsonObject.get("payment_url").isJsonNull()) {
                    // The URL is stored as received; no check is made on its form.
                    data.setPaymentUrl(jsonObject.get("payment_url").getAsString());
                }
                return data;
            }
        }
        // Numbers, booleans and arrays fall through to an empty payload.
        return data;
    }
}
