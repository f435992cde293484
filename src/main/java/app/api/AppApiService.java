package app.api;

import bc.d_2;

import com.ralrolor.android.data.api.model.EventData;
import com.ralrolor.android.data.api.model.Leaderboard;
import com.ralrolor.android.data.api.model.LoginRequest;
import com.ralrolor.android.data.api.model.PasswordUpdateRequest;
import com.ralrolor.android.data.api.model.Profile;
import com.ralrolor.android.data.api.model.ProfileImageUploadUrl;
import com.ralrolor.android.data.api.model.ProfileImageUploadUrlRequest;
import com.ralrolor.android.data.api.model.QrRequest;
import com.ralrolor.android.data.api.model.QrResponse;
import com.ralrolor.android.data.api.model.RegisterRequest;
import com.ralrolor.android.data.api.model.SessionStarRequest;
import com.ralrolor.android.data.api.model.SessionStarResponse;
import com.ralrolor.android.data.api.model.SessionToken;

import hg.f_2;
import hg.k_2;
import hg.o_2;
import hg.s_2;

import xb.q_2;

public interface AppApiService {
    /**
     * The header is set on each method. getAppData below sends none.
     */
    @k_2({"Content-Type: application/json"})
    @o_2("/api/1/activate")
    Object activate(@hg.a_2 RegisterRequest registerRequest, d_2<? super SessionToken> continuation);

    @k_2({"Content-Type: application/json"})
    @o_2("/api/1/auth")
    Object login(@hg.a_2 LoginRequest loginRequest, d_2<? super SessionToken> continuation);

    @k_2({"Content-Type: application/json"})
    @o_2("/api/1/updatepassword")
    Object updatePassword(@hg.a_2 PasswordUpdateRequest passwordUpdateRequest, d_2<? super q_2> continuation);

    @k_2({"Content-Type: application/json"})
    @f_2("/api/1/profile")
    Object getProfile(d_2<? super Profile> continuation);

    @k_2({"Content-Type: application/json"})
    @o_2("/api/1/profile")
    Object updateProfile(@hg.a_2 Profile profile, d_2<? super q_2> continuation);

    @k_2({"Content-Type: application/json"})
    @o_2("/api/1/profilepicupload")
    Object requestProfileImageUploadUrl(@hg.a_2 ProfileImageUploadUrlRequest profileImageUploadUrlRequest, d_2<? super ProfileImageUploadUrl> continuation);

    @k_2({"Content-Type: application/json"})
    @o_2("/api/1/qrscan")
    Object scanQr(@hg.a_2 QrRequest qrRequest, d_2<? super QrResponse> continuation);

    @k_2({"Content-Type: application/json"})
    @f_2("/api/1/leaderboard")
    Object getLeaderboard(d_2<? super Leaderboard> continuation);

    /**
     * This one has no Content-Type header, unlike the rest. The activation code fills the
     * {ActivationCode} path segment.
     */
    @f_2("/api/1/appdata/{ActivationCode}")
    Object getAppData(@s_2("ActivationCode") String activationCode, d_2<? super EventData> continuation);

    @k_2({"Content-Type: application/json"})
    @o_2("/api/1/sessionstar")
    Object startSession(@hg.a_2 SessionStarRequest request, d_2<? super SessionStarResponse> continuation);
}
