/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, which ApiClient turns into a
 * working proxy. Each method returns an unexecuted Call, so the caller chooses execute() or
 * enqueue(). Paths have no leading slash, so they resolve under the base URL's /api/ path; for
 * example, "login" becomes that base followed by login. Form methods send @Field values
 * url-encoded, multipart methods send @Part values, and @Body objects go through
 * JsonConverterFactory's Gson.
 */
package ir.gartario.app.lib;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ApiService {


    // Log in
    @FormUrlEncoded
    @POST("login")
    Call<ServerData.login> login(@Field("username") String username, @Field("password") String password);

    // Forgot password
    @FormUrlEncoded
    @POST("forget_password")
    Call<ServerData.forget_password> forgetPassword(@Field("username") String username);

    // Verify OTP
    @FormUrlEncoded
    @POST("verifiy_otp")
    Call<ServerData.active> verifyOtp(@Header("Authorization") String token, @Field("activecode") String activecode);

    // Get user profile
    @GET("profile")
    Call<ServerData.profile> getProfile(@Header("Authorization") String token);

    // Upload avatar
    @Multipart
    @POST("upload/avatars")
    Call<ServerData.Upload_Userimage> uploadAvatar(@Header("Authorization") String token, @Part MultipartBody.Part file);

    // Send Verification Code
    @GET("send_active_code")
    Call<ServerData.sendsms> sendActiveCode(@Header("Authorization") String token);

    // Edit Birthdate User
    @FormUrlEncoded
    @POST("edit_brithdate")
    Call<ServerData.edit_brithdate> editBirthdate (@Header("Authorization") String token, @Field("brithdate") String brithdate);

    // Edit User
    @FormUrlEncoded
    @POST("edit_user")
    Call<ServerData.edituser> editUser(@Header("Authorization") String token, @Field("name") String name, @Field("lastname") String lastname, @Field("brithdate") String brithdate, @Field("mobile") String mobile);

    // Get All Briefs
    @GET("All/getbriefs")
    Call<ServerData.GetBriefs2> getBriefs(@Header("Authorization") String token, @Header("Accept") String accept, @Header("Content-Type")String contentType);

    /**
     * Posts the chosen date as a url-encoded form field and parses the reply as
     * ServerData.getbriefs. getBriefs, by contrast, is a GET that passes Accept and Content-Type
     * values and parses into ServerData.GetBriefs2.
     */
    @FormUrlEncoded
    @POST("get/fish/date")
    Call<ServerData.getbriefs> getBriefsByDate(@Header("Authorization") String token,@Field("date") String selectedDate);

    // ========== Biometric API Endpoints ==========

    // Request biometric verification
    @POST("app/biometric/request")
    Call<ServerData.BiometricRequestResponse> requestBiometric(@Header("Authorization") String token, @Body ServerData.BiometricRequest request);

    // Get biometric status
    @GET("biometric/status")
    Call<ServerData.BiometricStatusResponse> getBiometricStatus(@Header("Authorization") String token);

    // Upload file chunk
    @Multipart
    @POST("biometric/upload-chunk")
    Call<ServerData.UploadChunkResponse> uploadChunk(
            @Header("Authorization") String token,
            @Part("verification_id") RequestBody verificationId,
            @Part MultipartBody.Part videoFile,
            @Part("chunk_index") RequestBody chunkIndex,
            @Part("total_chunks") RequestBody totalChunks,
            @Part("file_name") RequestBody fileName
    );

    // Merge uploaded chunks
    @POST("biometric/merge-chunks")
    Call<ServerData.MergeChunksResponse> mergeChunks(@Header("Authorization") String token, @Body ServerData.MergeChunksRequest request);

    // Get payment status
    @GET("biometric/payment-status/{id}")
    Call<ServerData.PaymentStatusResponse> getPaymentStatus(@Header("Authorization") String token, @Path("id") int id);

    // Get speech text
    @GET("biometric/speech-text/{id}")
    Call<ServerData.SpeechTextResponse> getSpeechText(@Header("Authorization") String token, @Path("id") int id);

    // Cancel biometric session
    @POST("biometric/cancel")
    Call<ServerData.BiometricCancelResponse> cancelBiometric(@Header("Authorization") String token, @Body ServerData.BiometricCancelRequest request);

}
