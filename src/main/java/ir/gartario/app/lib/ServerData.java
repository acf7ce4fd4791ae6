/*
 * Holds plain value classes with no logic beyond getters, setters and constructors. Reply classes
 * are filled either by Gson reflection over their private fields or by the hand-written readers in
 * this package, which create an empty object and fill it through setters. Request classes have
 * final fields set once in the constructor and no getters. Primitive fields read 0 or false when a
 * key is absent, while String, Integer and List fields stay null, so callers need null checks.
 */
package ir.gartario.app.lib;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The app's wire data model: one nested class per reply or request body of ApiService. Classes
 * registered in ApiClient are filled by their own deserializers through the setters;
 * the others are mapped by Gson from the JSON names given on their fields.
 */
public class ServerData {

    // Reply of "login". biometric_status is read by BiometricStatusInLoginDeserializer.
    public static class login {
        private String result;
        private String message;
        private String token;
        private String mobile;
        /**
         * A primitive, so a reply without the key leaves 0.
         */
        private int verify;
        @SerializedName("biometric_status")
        private BiometricStatusInLogin biometricStatus;

        public String getResult() { return result; }
        public String getMessage() { return message; }
        public String getToken() { return token; }
        public String getMobile() { return mobile; }
        public int getVerify() { return verify; }
        public BiometricStatusInLogin getBiometricStatus() { return biometricStatus; }
    }

    public static class BiometricStatusInLogin {
        private String status;
        private boolean verified;
        private String action;
        private String redirectTo;
        /**
         * Integer rather than int, so an unset id reads as null, distinct from an id of 0; the
         * setter takes an int, so once set it is never null again.
         */
        private Integer verificationId;
        private Integer paymentId;
        /**
         * Money amounts are long and default to 0 when never set.
         */
        private long amount;
        private long verificationCost;
        private String adminNote;
        /**
         * Kept as the text received; nothing here parses it into a date.
         */
        private String submittedAt;
        private String paymentStatus;

        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
        public boolean isVerified() { return verified; }
        public void setVerified(boolean verified) { this.verified = verified; }
        public void setAction(String action) { this.action = action; }
        public void setRedirectTo(String redirectTo) { this.redirectTo = redirectTo; }
        public Integer getVerificationId() { return verificationId; }
        public void setVerificationId(int verificationId) { this.verificationId = verificationId; }
        public void setPaymentId(int paymentId) { this.paymentId = paymentId; }
        public void setAmount(long amount) { this.amount = amount; }
        public void setVerificationCost(long verificationCost) { this.verificationCost = verificationCost; }
        public String getAdminNote() { return adminNote; }
        public void setAdminNote(String adminNote) { this.adminNote = adminNote; }
        public void setSubmittedAt(String submittedAt) { this.submittedAt = submittedAt; }
        public void setPaymentStatus(String paymentStatus) { this.paymentStatus = paymentStatus; }
    }

    // Replies that carry only a result word and a message.
    public static class forget_password {
        /**
         * Gson fills these private fields by reflection, as there are no setters; a missing key
         * leaves null.
         */
        private String result;
        private String message;

        public String getResult() { return result; }
        public String getMessage() { return message; }
    }

    public static class active {
        private String result;
        private String message;

        public String getResult() { return result; }
        public String getMessage() { return message; }
    }

    public static class sendsms {
        private String result;
        private String message;

        public String getResult() { return result; }
        public String getMessage() { return message; }
    }

    public static class edit_brithdate {
        private String result;
        private String message;

        public String getResult() { return result; }
        public String getMessage() { return message; }
    }

    public static class edituser {
        private String result;
        private String message;

        public String getResult() { return result; }
        public String getMessage() { return message; }
    }

    // Reply of "profile": a list whose first entry is the user.
    public static class profile {
        private String result;
        /**
         * A reply without data leaves the list null rather than empty, and an empty list has no
         * first entry, so callers must check both.
         */
        private List<UserDetails> data;

        public String getResult() { return result; }
        public List<UserDetails> getData() { return data; }
    }

    public static class Upload_Userimage {
        private String result;
        private String message;
        @SerializedName("user_image")
        private String userImage;

        public String getResult() { return result; }
        public String getMessage() { return message; }
        public String getUserImage() { return userImage; }
    }

    // Reply of "All/getbriefs": years, payslips and the user.
    public static class GetBriefs2 {
        private String result;
        private DataFish data;

        public String getResult() { return result; }
        public DataFish getData() { return data; }
    }

    // Reply of "get/fish/date": the payslips of one year.
    public static class getbriefs {
        private String result;
        /**
         * Null when the key is absent, since Gson creates no empty list for a missing key.
         */
        private List<data_getbriefs> data;

        public String getResult() { return result; }
        public List<data_getbriefs> getData() { return data; }
    }

    // Body of "app/biometric/request".
    public static class BiometricRequest {
        @SerializedName("national_code")
        private final String nationalCode;
        @SerializedName("birth_date")
        private final String birthDate;

        /**
         * Values are stored as given; under Gson's default settings a null argument is left out of
         * the serialized body, which otherwise reads {"national_code":..., "birth_date":...}.
         */
        public BiometricRequest(String nationalCode, String birthDate) {
            this.nationalCode = nationalCode;
            this.birthDate = birthDate;
        }
    }

    public static class BiometricRequestResponse {
        private String result;
        private String message;
        /**
         * Status and verification id may arrive at the top level beside data; verificationId is an
         * Integer that stays null until its int setter runs.
         */
        private String status;
        private Integer verificationId;
        private BiometricRequestData data;

        public String getResult() { return result; }
        public void setResult(String result) { this.result = result; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
        public void setStatus(String status) { this.status = status; }
        public void setVerificationId(int verificationId) { this.verificationId = verificationId; }
        public BiometricRequestData getData() { return data; }
        public void setData(BiometricRequestData data) { this.data = data; }
    }

    public static class BiometricRequestData {
        /**
         * Here the id is a plain int, so an unset id reads as 0, unlike the Integer ids in the
         * status classes.
         */
        private int verificationId;
        private int paymentId;
        private String paymentUrl;
        /**
         * amount is the raw number and amountFormatted a separate display string; this class does
         * not derive either from the other.
         */
        private long amount;
        private String amountFormatted;
        private String paymentStatus;
        private String verificationStatus;
        private boolean canUploadVideo;
        private boolean verified;
        private String message;

        public int getVerificationId() { return verificationId; }
        public void setVerificationId(int verificationId) { this.verificationId = verificationId; }
        public void setPaymentId(int paymentId) { this.paymentId = paymentId; }
        public String getPaymentUrl() { return paymentUrl; }
        public void setPaymentUrl(String paymentUrl) { this.paymentUrl = paymentUrl; }
        public void setAmount(long amount) { this.amount = amount; }
        public String getAmountFormatted() { return amountFormatted; }
        public void setAmountFormatted(String amountFormatted) { this.amountFormatted = amountFormatted; }
        public void setPaymentStatus(String paymentStatus) { this.paymentStatus = paymentStatus; }
        public void setVerificationStatus(String verificationStatus) { this.verificationStatus = verificationStatus; }
        public void setCanUploadVideo(boolean canUploadVideo) { this.canUploadVideo = canUploadVideo; }
        public void setVerified(boolean verified) { this.verified = verified; }
        public void setMessage(String message) { this.message = message; }
    }

    public static class BiometricStatusResponse {
        /**
         * result is a word such as success or error, set by the biometric status reader above.
         * That reader leaves data null only for a top-level number, boolean or array, or for an
         * object whose data is an array and that has no payment_url.
         */
        private String result;
        private String message;
        private BiometricStatusData data;

        public String getResult() { return result; }
        public void setResult(String result) { this.result = result; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
        public BiometricStatusData getData() { return data; }
        public void setData(BiometricStatusData data) { this.data = data; }
    }

    public static class BiometricStatusData {
        private String status;
        private boolean verified;
        private String message;
        /**
         * Null until set, as in BiometricStatusInLogin.
         */
        private Integer verificationId;
        private String adminNote;
        private String paymentStatus;
        /**
         * long, defaulting to 0 when the reply gives no cost.
         */
        private long verificationCost;
        /**
         * The four timestamps are separate strings kept as received; nothing here parses them or
         * fills one from another.
         */
        private String verifiedAt;
        private String verificationDate;
        private String submittedAt;
        private String createdAt;
        /**
         * Set either from the nested payload or, afterwards, from a top-level payment_url, which
         * wins when both exist.
         */
        private String paymentUrl;

        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
        /**
         * When the status reader builds data itself, it sets verified true only for the words
         * approved or verified, in any case; when data comes from the context, that adapter sets
         * it.
         */
        public boolean isVerified() { return verified; }
        public void setVerified(boolean verified) { this.verified = verified; }
        public void setMessage(String message) { this.message = message; }
        public Integer getVerificationId() { return verificationId; }
        public void setVerificationId(int verificationId) { this.verificationId = verificationId; }
        public String getAdminNote() { return adminNote; }
        public void setAdminNote(String adminNote) { this.adminNote = adminNote; }
        public void setPaymentStatus(String paymentStatus) { this.paymentStatus = paymentStatus; }
        public long getVerificationCost() { return verificationCost; }
        public void setVerificationCost(long verificationCost) { this.verificationCost = verificationCost; }
        public String getVerifiedAt() { return verifiedAt; }
        public void setVerifiedAt(String verifiedAt) { this.verifiedAt = verifiedAt; }
        public String getVerificationDate() { return verificationDate; }
        public void setVerificationDate(String verificationDate) { this.verificationDate = verificationDate; }
        public String getSubmittedAt() { return submittedAt; }
        public void setSubmittedAt(String submittedAt) { this.submittedAt = submittedAt; }
        public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }
        public String getPaymentUrl() { return paymentUrl; }
        public void setPaymentUrl(String paymentUrl) { this.paymentUrl = paymentUrl; }
    }

    public static class UploadChunkResponse {
        /**
         * success is a boolean here, not a result word, so a reply without the key reads as false.
         */
        private boolean success;
        private String message;
        private int chunkIndex;
        private int uploadedCount;
        private int totalChunks;
        /**
         * progress is free text; this class does not compute it from uploadedCount and
         * totalChunks.
         */
        private String progress;

        public boolean isSuccess() { return success; }
        public void setSuccess(boolean success) { this.success = success; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
        public void setChunkIndex(int chunkIndex) { this.chunkIndex = chunkIndex; }
        public void setUploadedCount(int uploadedCount) { this.uploadedCount = uploadedCount; }
        public void setTotalChunks(int totalChunks) { this.totalChunks = totalChunks; }
        public void setProgress(String progress) { this.progress = progress; }
    }

    // Body of "biometric/merge-chunks".
    public static class MergeChunksRequest {
        @SerializedName("verification_id")
        private final int verificationId;
        @SerializedName("total_chunks")
        private final int totalChunks;

        /**
         * Both ints are always written, so a count of 0 is sent as 0 and never left out; the body
         * reads {"verification_id":n,"total_chunks":m}.
         */
        public MergeChunksRequest(int verificationId, int totalChunks) {
            this.verificationId = verificationId;
            this.totalChunks = totalChunks;
        }
    }

    public static class MergeChunksResponse {
        /**
         * result is "error" for a missing body and "success" or "error" for a string body; an
         * object's own result word is kept as sent.
         */
        private String result;
        private String message;
        private MergeChunksData data;

        public String getResult() { return result; }
        public void setResult(String result) { this.result = result; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
        public void setData(MergeChunksData data) { this.data = data; }
    }

    // The "data" of a merge reply; the app reads none of it.
    public static class MergeChunksData {
    }

    public static class PaymentStatusResponse {
        /**
         * Filled by the payment status reader above; data is null when the reply had no usable
         * payload and no payment_url.
         */
        private String result;
        private String message;
        private PaymentStatusData data;

        public String getResult() { return result; }
        public void setResult(String result) { this.result = result; }
        public void setMessage(String message) { this.message = message; }
        public PaymentStatusData getData() { return data; }
        public void setData(PaymentStatusData data) { this.data = data; }
    }

    public static class PaymentStatusData {
        /**
         * int, so a missing or unreadable verification_id leaves 0.
         */
        private int verificationId;
        private String paymentStatus;
        private String verificationStatus;
        /**
         * Both flags default to false, which is also what the reader gives for a numeric 1 or for
         * any string other than "true".
         */
        private boolean canUploadVideo;
        private boolean verified;
        private String message;
        private String paymentUrl;

        public void setVerificationId(int verificationId) { this.verificationId = verificationId; }
        public String getPaymentStatus() { return paymentStatus; }
        public void setPaymentStatus(String paymentStatus) { this.paymentStatus = paymentStatus; }
        public void setVerificationStatus(String verificationStatus) { this.verificationStatus = verificationStatus; }
        public void setCanUploadVideo(boolean canUploadVideo) { this.canUploadVideo = canUploadVideo; }
        public void setVerified(boolean verified) { this.verified = verified; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
        public String getPaymentUrl() { return paymentUrl; }
        public void setPaymentUrl(String paymentUrl) { this.paymentUrl = paymentUrl; }
    }

    public static class SpeechTextResponse {
        private String result;
        /**
         * data may be null if the reply lacks it, so getSpeechText must be reached through a null
         * check.
         */
        private SpeechTextData data;

        public String getResult() { return result; }
        public void setResult(String result) { this.result = result; }
        public SpeechTextData getData() { return data; }
        public void setData(SpeechTextData data) { this.data = data; }
    }

    // The text to read aloud in the recording and the instruction lines shown under it.
    public static class SpeechTextData {
        @SerializedName("speech_text")
        private String speechText;
        /**
         * Instruction lines in the order sent; null when the key is absent.
         */
        private List<String> instructions;

        public String getSpeechText() { return speechText; }
        public List<String> getInstructions() { return instructions; }
    }

    // Body of "biometric/cancel".
    public static class BiometricCancelRequest {
        @SerializedName("verification_id")
        private final int verificationId;

        /**
         * Serialized as {"verification_id":n}; the int is always written, so 0 is sent rather than
         * omitted.
         */
        public BiometricCancelRequest(int verificationId) {
            this.verificationId = verificationId;
        }
    }

    public static class BiometricCancelResponse {
        /**
         * Setters allow a reader to build this reply by hand as well as through Gson.
         */
        private String result;
        private String message;

        public String getResult() { return result; }
        public void setResult(String result) { this.result = result; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
    }
}
