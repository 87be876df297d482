// Stand-in for the OneTrust consent SDK (com.onetrust.otpublishers.headless), not served by the package
// registries: only the members this program calls.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {
    void onSuccess(OTResponse otSuccessResponse);
    void onFailure(OTResponse otErrorResponse);
}
