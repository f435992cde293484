/*
 * Retrofit interface for the event server's calls. activate and login both yield a SessionToken;
 * the rest read or change the profile, request an upload address for its picture, send QR scans,
 * read the leaderboard, load event data and post to sessionstar. Each suspend method returns the
 * decoded body or throws when the response is not successful, so callers must catch failures.
 */
package app.api

import com.ralrolor.android.data.api.model.EventData
import com.ralrolor.android.data.api.model.Leaderboard
import com.ralrolor.android.data.api.model.LoginRequest
import com.ralrolor.android.data.api.model.PasswordUpdateRequest
import com.ralrolor.android.data.api.model.Profile
import com.ralrolor.android.data.api.model.ProfileImageUploadUrl
import com.ralrolor.android.data.api.model.ProfileImageUploadUrlRequest
import com.ralrolor.android.data.api.model.QrRequest
import com.ralrolor.android.data.api.model.QrResponse
import com.ralrolor.android.data.api.model.RegisterRequest
import com.ralrolor.android.data.api.model.SessionStarRequest
import com.ralrolor.android.data.api.model.SessionStarResponse
import com.ralrolor.android.data.api.model.SessionToken

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface AppApiService {
    /**
     * The header is set on each method. getAppData below sends none.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/1/activate")
    suspend fun activate(@Body request: RegisterRequest): SessionToken

    @Headers("Content-Type: application/json")
    @POST("/api/1/auth")
    suspend fun login(@Body request: LoginRequest): SessionToken

    /**
     * With a Unit return type Retrofit discards any response body, so the caller only learns
     * whether the call succeeded or threw.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/1/updatepassword")
    suspend fun updatePassword(@Body body: PasswordUpdateRequest): Unit

    @Headers("Content-Type: application/json")
    @GET("/api/1/profile")
    suspend fun getProfile(): Profile

    /**
     * The whole Profile object is serialized as the request body, and nothing is decoded from the
     * reply.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/1/profile")
    suspend fun updateProfile(@Body body: Profile): Unit

    /**
     * Only the request object is posted; the reply is a ProfileImageUploadUrl, and the image bytes
     * are not sent through this call.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/1/profilepicupload")
    suspend fun requestProfileImageUploadUrl(@Body body: ProfileImageUploadUrlRequest): ProfileImageUploadUrl

    @Headers("Content-Type: application/json")
    @POST("/api/1/qrscan")
    suspend fun scanQr(@Body request: QrRequest): QrResponse

    @Headers("Content-Type: application/json")
    @GET("/api/1/leaderboard")
    suspend fun getLeaderboard(): Leaderboard

    /**
     * This one has no Content-Type header, unlike the rest. The activation code fills the
     * {ActivationCode} path segment.
     */
    @GET("/api/1/appdata/{ActivationCode}")
    suspend fun getAppData(@Path("ActivationCode") accessCode: String): EventData

    @Headers("Content-Type: application/json")
    @POST("/api/1/sessionstar")
    suspend fun startSession(@Body body: SessionStarRequest): SessionStarResponse
}
