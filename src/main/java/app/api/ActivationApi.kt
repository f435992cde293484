/*
 * Retrofit interface for the activation endpoints. The suspend methods return the decoded body,
 * and Retrofit throws on a non-2xx response.
 */
package app.api

import com.ralrolor.android.data.api.model.EventDomain
import com.ralrolor.android.data.api.model.ResendActivationCodeRequest
import com.ralrolor.android.data.api.model.ResendActivationCodeResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ActivationApi {

    /**
     * The leading slash makes the path absolute, so Retrofit resolves it against the host of the
     * base URL and drops any path that URL carries.
     */
    @POST("/api/1/resendactivationcode")
    suspend fun resendActivationCode(@Body body: ResendActivationCodeRequest): ResendActivationCodeResponse

    /**
     * The activation code fills the {ActivationCode} path segment, so it travels in the URL rather
     * than in a body.
     */
    @GET("/api/1/initialize/{ActivationCode}")
    suspend fun initializeActivation(@Path("ActivationCode") domain: String): EventDomain
}
