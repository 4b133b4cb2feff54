/*
 * Reply to a sign-in, holding the user's profile and asign, a pair of userId and token. The whole
 * bean is what UserDBHelper saves and what App keeps as the signed-in user.
 */
package com.ixdevex.clientcar.bean;

import com.google.gson.Gson;

public class LoginBean extends BaseBean {

    public ResultDataBean resultData;

    /** Takes the refreshed user, keeping the sign-in token. */
    public void updateUserInfo(GetUserInfoBean bean) {
        // The old asign is copied onto the incoming object before resultData is replaced. If
        // either bean's resultData is null, this line throws a NullPointerException.
        bean.resultData.asign = resultData.asign;
        resultData = bean.resultData;
    }

    public static class ResultDataBean {
        public String loginName;
        public String realName;
        public String avatar;
        public String packerNum;
        public String integral;
        public String saId;
        public String shopId;
        public String isTradePwd;
        public AsignBean asign;

        /**
         * Serializes asign to JSON with Gson, for example {"userId":"7","token":"t"}; a null asign
         * yields the text null.
         */
        public String getAuthAsignStr() {
            return new Gson().toJson(asign);
        }
    }

    public static class AsignBean {
        public String userId;
        public String token;
    }
}
