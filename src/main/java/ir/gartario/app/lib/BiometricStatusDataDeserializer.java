/*
 * Builds a BiometricStatusData from the status payload. The static parser accepts a missing
 * element, a bare status word or an object, and re-enters itself once when a string holds an
 * object. Inside an object each field is read on its own: the verified flag comes only from
 * is_verified, and the id and the cost are retried after trimming.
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
 * Lenient reader for the biometric status payload. It accepts an object, a bare status word, or an
 * object sent as a JSON-encoded string.
 */
public class BiometricStatusDataDeserializer implements JsonDeserializer<ServerData.BiometricStatusData> {
    @Override
    public final ServerData.BiometricStatusData deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // The static parser takes no Gson context, so it can also be called directly on a
        // JsonElement.
        return parseBiometricStatusData(json);
    }

    public static ServerData.BiometricStatusData parseBiometricStatusData(JsonElement json) {
        // Created first and returned on every path, including the reparse, so callers never get
        // null.
        ServerData.BiometricStatusData data = new ServerData.BiometricStatusData();
        // A missing element gives status "none" and leaves verified at its default.
        if (json == null || (json instanceof JsonNull)) {
            // Only this branch writes "none"; an object without "status" leaves the status unset.
            data.setStatus("none");
        } else if ((json instanceof JsonPrimitive) && json.getAsJsonPrimitive().isString()) {
            String text = json.getAsString().trim();
            // A string that holds a JSON object is parsed and read again
            if (text.startsWith("{") && text.endsWith("}")) {
                try {
                    // The parsed text starts with "{", so it comes back as an object and the
                    // recursion stops there. Text that fails to parse is handled as a plain status
                    // word.
                    return parseBiometricStatusData(JsonParser.parseString(text));
                } catch (Exception exception) {
                }
            }
            // The raw text becomes the status. Only "approved" or "verified", in any case, mark it
            // verified.
            data.setStatus(text);
            // For example, " Approved " is trimmed to "Approved", stored as the status and marked
            // verified, while "pending" is stored with verified false.
            data.setVerified("approved".equalsIgnoreCase(text) || "verified".equalsIgnoreCase(text));
        } else if (json instanceof JsonObject) {
            JsonObject jsonObject = json.getAsJsonObject();
            // Inside an object, only is_verified sets the flag. A status of "approved" alone
            // leaves it unset.
            if (jsonObject.has("is_verified") && !jsonObject.get("is_verified").isJsonNull()) {
                try {
                    JsonElement verified = jsonObject.get("is_verified");
                    // An array or an object under is_verified is skipped, and the flag keeps its
                    // default.
                    if (verified.isJsonPrimitive()) {
                        if (verified.getAsJsonPrimitive().isBoolean()) {
                            data.setVerified(verified.getAsBoolean());
                        } else if (verified.getAsJsonPrimitive().isNumber()) {
                            // Only an int value of 1 counts, so 0 and 2 both give false.
                            data.setVerified(verified.getAsInt() == 1);
                        } else if (verified.getAsJsonPrimitive().isString()) {
                            // The match ignores case, so "TRUE" and "Verified" give true, while
                            // "1" must match exactly.
                            String text = verified.getAsString();
                            // Only these exact strings count, so "yes" or " 1" give false.
                            data.setVerified("true".equalsIgnoreCase(text) || "1".equals(text) || "approved".equalsIgnoreCase(text) || "verified".equalsIgnoreCase(text));
                        }
                    }
                } catch (Exception exception) {
                }
            }
            if (jsonObject.has("status") && !jsonObject.get("status").isJsonNull()) {
                // The status and the flag are independent, so
                // {"status":"approved","is_verified":0} stores "approved" with verified false.
                data.setStatus(jsonObject.get("status").getAsString());
            }
            if (jsonObject.has("message") && !jsonObject.get("message").isJsonNull()) {
                // message and admin_note are stored as sent; neither is trimmed or checked for
                // empty text.
                data.setMessage(jsonObject.get("message").getAsString());
            }
            if (jsonObject.has("verification_id") && !jsonObject.get("verification_id").isJsonNull()) {
                try {
                    // For example, 42 and "42" both parse here; " 42 " fails, and the trimmed
                    // retry below gives 42.
                    data.setVerificationId(jsonObject.get("verification_id").getAsInt());
                } catch (Exception exception) {
                    // The fallback trims first, so " 42 " still parses after getAsInt fails.
                    try {
                        data.setVerificationId(Integer.parseInt(jsonObject.get("verification_id").getAsString().trim()));
                    } catch (Exception exception2) {
                    }
                }
            }
            if (jsonObject.has("admin_note") && !jsonObject.get("admin_note").isJsonNull()) {
                data.setAdminNote(jsonObject.get("admin_note").getAsString());
            }
            if (jsonObject.has("payment_status") && !jsonObject.get("payment_status").isJsonNull()) {
                // payment_status is kept apart from status, so the two can disagree.
                data.setPaymentStatus(jsonObject.get("payment_status").getAsString());
            }
            // Cost is read as long. A string with spaces, such as " 500 ", is trimmed and retried
            // before it is given up.
            if (jsonObject.has("verification_cost") && !jsonObject.get("verification_cost").isJsonNull()) {
                try {
                    // An unreadable cost such as "free" fails both tries and leaves the cost at
                    // its default.
                    data.setVerificationCost(jsonObject.get("verification_cost").getAsLong());
                } catch (Exception exception) {
                    try {
                        data.setVerificationCost(Long.parseLong(jsonObject.get("verification_cost").getAsString().trim()));
                    } catch (Exception exception3) {
                    }
                }
            }
            // Date fields are kept as the raw strings and are not parsed here.
            if (jsonObject.has("verified_at") && !jsonObject.get("verified_at").isJsonNull()) {
                data.setVerifiedAt(jsonObject.get("verified_at").getAsString());
            }
            if (jsonObject.has("verification_date") && !jsonObject.get("verification_date").isJsonNull()) {
                data.setVerificationDate(jsonObject.get("verification_date").getAsString());
            }
            if (jsonObject.has("submitted_at") && !jsonObject.get("submitted_at").isJsonNull()) {
                data.setSubmittedAt(jsonObject.get("submitted_at").getAsString());
            }
            if (jsonObject.has("created_at") && !jsonObject.get("created_at").isJsonNull()) {
                data.setCreatedAt(jsonObject.get("created_at").getAsString());
            }
            if (jsonObject.has("payment_url") && !jsonObject.get("payment_url").isJsonNull()) {
                // payment_url, like the other text fields, is stored untrimmed.
                data.setPaymentUrl(jsonObject.get("payment_url").getAsString());
            }
        }
        return data;
    }
}
