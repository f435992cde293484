package app.api;

import bc.d_2;

import com.ralrolor.android.data.api.model.EventDomain;
import com.ralrolor.android.data.api.model.ResendActivationCodeRequest;
import com.ralrolor.android.data.api.model.ResendActivationCodeResponse;

import hg.f_2;
import hg.o_2;
import hg.s_2;

public interface ActivationApi {

    @o_2("/api/1/resendactivationcode")
    Object resendActivationCode(@hg.a_2 ResendActivationCodeRequest request, d_2<? super ResendActivationCodeResponse> continuation);

    /**
     * The activation code fills the {ActivationCode} path segment, so it travels in the URL rather
     * than in a body.
     */
    @f_2("/api/1/initialize/{ActivationCode}")
    Object initializeActivation(@s_2("ActivationCode") String activationCode, d_2<? super EventDomain> continuation);
}
