/*
 * Builds a BiometricStatusInLogin from the biometric block of a login reply. The static parser
 * handles a missing element, a bare status word or an object, and re-enters itself once for a
 * string that holds an object. In an object it reads the verified flag from is_verified, plus the
 * action, the redirect target, the ids, the amounts and the notes, each under its own checks. Int
 * and long fields fall back to a trimmed parse when the direct read fails.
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
 * Lenient reader for the biometric state sent with a login reply. Unreadable numeric fields are
 * skipped.
 */
public class BiometricStatusInLoginDeserializer implements JsonDeserializer<ServerData.BiometricStatusInLogin> {
    @Override
    public final ServerData.BiometricStatusInLogin deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // The parser needs no Gson context, so it can also be called directly on a JsonElement.
        return parseBiometricStatusInLogin(json);
    }

    public static ServerData.BiometricStatusInLogin parseBiometricStatusInLogin(JsonElement json) {
        // Created first and returned on every path, so the result is never null.
        ServerData.BiometricStatusInLogin login = new ServerData.BiometricStatusInLogin();
        // A missing element gives status "none", with verified and the other fields left at their
        // defaults.
        if (json == null || (json instanceof JsonNull)) {
            login.setStatus("none");
        } else if ((json instanceof JsonPrimitive) && json.getAsJsonPrimitive().isString()) {
            String text = json.getAsString().trim();
            // A string that holds a JSON object is parsed and read again
            if (text.startsWith("{") && text.endsWith("}")) {
                try {
                    // The parsed text begins with "{", so it returns as an object and the
                    // recursion ends. Text that cannot be parsed falls through to the plain-word
                    // case below.
                    return parseBiometricStatusInLogin(JsonParser.parseString(text));
                } catch (Exception exception) {
                }
            }
            // The raw text becomes the status. Only "approved" or "verified" mark it verified.
            login.setStatus(text);
            // For example, "VERIFIED" stores status "VERIFIED" with verified true, while "pending"
            // stores "pending" with verified false.
            login.setVerified("approved".equalsIgnoreCase(text) || "verified".equalsIgnoreCase(text));
        } else if (json instanceof JsonObject) {
            JsonObject jsonObject = json.getAsJsonObject();
            // Only is_verified sets the flag inside an object. The status value is not consulted.
            if (jsonObject.has("is_verified") && !jsonObject.get("is_verified").isJsonNull()) {
                // The try keeps a failed read of is_verified from stopping the rest of the object.
                try {
                    JsonElement verified = jsonObject.get("is_verified");
                    // Arrays and objects under is_verified are ignored, and the flag keeps its
                    // default.
                    if (verified.isJsonPrimitive()) {
                        if (verified.getAsJsonPrimitive().isBoolean()) {
                            login.setVerified(verified.getAsBoolean());
                        } else if (verified.getAsJsonPrimitive().isNumber()) {
                            // Only an int value of 1 counts as verified.
                            login.setVerified(verified.getAsInt() == 1);
                        } else if (verified.getAsJsonPrimitive().isString()) {
                            // The text is not trimmed before matching, so case is the only
                            // leniency: "True" counts, but " true" does not.
                            String text = verified.getAsString();
                            // Exact matches only, so " 1" or "yes" give false.
                            login.setVerified("true".equalsIgnoreCase(text) || "1".equals(text) || "approved".equalsIgnoreCase(text) || "verified".equalsIgnoreCase(text));
                        }
                    }
                } catch (Exception exception) {
                }
            }
            if (jsonObject.has("action") && !jsonObject.get("action").isJsonNull()) {
                // action and redirect_to are copied as sent; this parser does not interpret them.
                login.setAction(jsonObject.get("action").getAsString());
            }
            // Without "status", an object leaves the status unset rather than "none".
            if (jsonObject.has("status") && !jsonObject.get("status").isJsonNull()) {
                // For example, {"is_verified":1} yields verified true with the status still unset.
                login.setStatus(jsonObject.get("status").getAsString());
            }
            if (jsonObject.has("redirect_to") && !jsonObject.get("redirect_to").isJsonNull()) {
                login.setRedirectTo(jsonObject.get("redirect_to").getAsString());
            }
            // verification_id and payment_id both try the int read first, then a trimmed
            // Integer.parseInt, and are left unset if both fail.
            if (jsonObject.has("verification_id") && !jsonObject.get("verification_id").isJsonNull()) {
                try {
                    login.setVerificationId(jsonObject.get("verification_id").getAsInt());
                } catch (Exception exception) {
                    try {
                        // The fallback trims first, so " 42 " still parses after getAsInt fails.
                        login.setVerificationId(Integer.parseInt(jsonObject.get("verification_id").getAsString().trim()));
                    } catch (Exception exception2) {
                    }
                }
            }
            if (jsonObject.has("payment_id") && !jsonObject.get("payment_id").isJsonNull()) {
                try {
                    // For example, "payment_id":"abc" fails both tries, so the payment id keeps
                    // its default.
                    login.setPaymentId(jsonObject.get("payment_id").getAsInt());
                } catch (Exception exception) {
                    try {
                        // Same trimmed retry for the payment id.
                        login.setPaymentId(Integer.parseInt(jsonObject.get("payment_id").getAsString().trim()));
                    } catch (Exception exception3) {
                    }
                }
            }
            if (jsonObject.has("amount") && !jsonObject.get("amount").isJsonNull()) {
                try {
                    // Amounts are read as long, and a padded string such as " 1000 " is trimmed
                    // and retried.
                    login.setAmount(jsonObject.get("amount").getAsLong());
                } catch (Exception exception) {
                    try {
                        // For example, "1,000" still fails after trimming, so the amount keeps its
                        // default.
                        login.setAmount(Long.parseLong(jsonObject.get("amount").getAsString().trim()));
                    } catch (Exception exception4) {
                    }
                }
            }
            if (jsonObject.has("verification_cost") && !jsonObject.get("verification_cost").isJsonNull()) {
                try {
                    // Cost follows the same long parse with a trimmed retry.
                    login.setVerificationCost(jsonObject.get("verification_cost").getAsLong());
                } catch (Exception exception) {
                    try {
                        // A cost that fails both reads, such as "free", is left at its default.
                        login.setVerificationCost(Long.parseLong(jsonObject.get("verification_cost").getAsString().trim()));
                    } catch (Exception exception5) {
                    }
                }
            }
            if (jsonObject.has("admin_note") && !jsonObject.get("admin_note").isJsonNull()) {
                // admin_note, submitted_at and payment_status are stored as raw strings;
                // submitted_at is not parsed as a date.
                login.setAdminNote(jsonObject.get("admin_note").getAsString());
            }
            if (jsonObject.has("submitted_at") && !jsonObject.get("submitted_at").isJsonNull()) {
                login.setSubmittedAt(jsonObject.get("submitted_at").getAsString());
            }
            if (jsonObject.has("payment_status") && !jsonObject.get("payment_status").isJsonNull()) {
                login.setPaymentStatus(jsonObject.get("payment_status").getAsString());
            }
        }
        // Only the fields that were present and readable are set; the rest keep their defaults.
        return login;
    }
}
