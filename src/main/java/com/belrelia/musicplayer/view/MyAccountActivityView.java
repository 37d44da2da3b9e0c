/*
 * Callbacks an implementer receives for account data: a login result, three lists, two kinds of
 * JSON result, a configuration, or a failure.
 */
package com.belrelia.musicplayer.view;

import com.google.gson.JsonObject;
import com.belrelia.musicplayer.model.Configuration;
import com.belrelia.musicplayer.model.LoginResponse;
import com.belrelia.musicplayer.model.NewWithdrawalResponse;
import com.belrelia.musicplayer.model.ReferralsResponse;
import com.belrelia.musicplayer.model.TransactionHistoryResponse;

import java.util.List;

public interface MyAccountActivityView {

    void response(LoginResponse response);
    void withdrawal_response(List<NewWithdrawalResponse> response);
    void referrals_response(List<ReferralsResponse> response);
    void transaction_response(List<TransactionHistoryResponse> response);
    void response(JsonObject response);
    /**
     * Kept separate from response(JsonObject) so the implementer can tell the two JSON results
     * apart by method rather than by content.
     */
    void responsePaypal(JsonObject response);
    void response(Configuration response);
    void errorcode(Throwable e);

}
