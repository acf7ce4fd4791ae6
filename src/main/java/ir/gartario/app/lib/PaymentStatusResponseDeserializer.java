/*
 * Turns any shape of payment status reply into a PaymentStatusResponse, with deserialize handing
 * straight to the static parsePaymentStatusResponse. A missing body becomes an error. A string is
 * reparsed as an object through the same method or reduced to a success or error word. An object
 * has its result, message and nested data read in turn, and the nested payload is handed to the
 * context. A top-level payment_url is applied last, so it can create the data object even when
 * "data" was absent, an array, or a string that could not be read.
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
 * Lenient reader for the payment status reply. The nested payload goes to whatever adapter the
 * context has for PaymentStatusData.
 */
public class PaymentStatusResponseDeserializer implements JsonDeserializer<ServerData.PaymentStatusResponse> {
    @Override
    public final ServerData.PaymentStatusResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parsePaymentStatusResponse(json, context);
    }

    public static ServerData.PaymentStatusResponse parsePaymentStatusResponse(JsonElement json, JsonDeserializationContext context) {
        ServerData.PaymentStatusResponse response = new ServerData.PaymentStatusResponse();
        // A missing body is read as an error.
        if (json == null || (json instanceof JsonNull)) {
            response.setResult("error");
        } else if ((json instanceof JsonPrimitive) && json.getAsJsonPrimitive().isString()) {
            String text = json.getAsString().trim();
            // A string that holds a JSON object is parsed and read again
            if (text.startsWith("{") && text.endsWith("}")) {
                try {
                    // A valid parse of braced text is an object, so the nested call ends in the
                    // object branch; an exception from it, not only a syntax error, falls back to
                    // the word handling below.
                    return parsePaymentStatusResponse(JsonParser.parseString(text), context);
                } catch (Exception unused) {
                }
            }
            // Only "success" or "ok", in any case, count as success.
            response.setResult(("success".equalsIgnoreCase(text) || "ok".equalsIgnoreCase(text)) ? "success" : "error");
            // The trimmed text is kept as the message, so " Ok " gives result success and message
            // "Ok".
            response.setMessage(text);
        } else if (json instanceof JsonObject) {
            JsonObject jsonObject = json.getAsJsonObject();
            if (jsonObject.has("result") && !jsonObject.get("result").isJsonNull()) {
                response.setResult(jsonObject.get("result").getAsString());
            } else {
                // An object without "result" counts as success.
                response.setResult("success");
            }
            if (jsonObject.has("message") && !jsonObject.get("message").isJsonNull()) {
                response.setMessage(jsonObject.get("message").getAsString());
            }
            if (jsonObject.has("data") && !jsonObject.get("data").isJsonNull()) {
                JsonElement dataElement = jsonObject.get("data");
                if (dataElement.isJsonObject()) {
                    // An exception from the context adapter is not caught here and leaves this
                    // method.
                    response.setData((ServerData.PaymentStatusData) context.deserialize(dataElement, ServerData.PaymentStatusData.class));
                } else if (dataElement.isJsonPrimitive()) {
                    // A number or boolean also lands here; its text, such as "5", is not braced,
                    // so data stays null.
                    String text = dataElement.getAsString().trim();
                    // Only a string holding an object is parsed. Other strings and failed parses
                    // leave data null.
                    if (text.startsWith("{") && text.endsWith("}")) {
                        try {
                            response.setData((ServerData.PaymentStatusData) context.deserialize(JsonParser.parseString(text), ServerData.PaymentStatusData.class));
                        } catch (Exception unused2) {
                        }
                    }
                }
            }
            // This runs after "data" is read, so a top-level payment_url replaces a nested one.
            // Data is created when it is still null.
            if (jsonObject.has("payment_url") && !jsonObject.get("payment_url").isJsonNull()) {
                if (response.getData() == null) {
                    response.setData(new ServerData.PaymentStatusData());
                }
                // Example: {"result":"ok","payment_url":"u"} gives result "ok", no message, and
                // data holding only paymentUrl "u".
                response.getData().setPaymentUrl(jsonObject.get("payment_url").getAsString());
            }
        }
        return response;
    }
}
