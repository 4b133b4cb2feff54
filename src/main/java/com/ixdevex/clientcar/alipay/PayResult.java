package com.ixdevex.clientcar.alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The result string of an Alipay payment: "resultStatus={9000};result={...};memo={...}". */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        resultStatus = value(rawResult, "resultStatus");
        result = value(rawResult, "result");
        memo = value(rawResult, "memo");
    }

    /** The text inside "key={...}", which runs up to the next ";key={" or the end. */
    private static String value(String raw, String key) {
        if (raw == null) {
            return "";
        }
        Matcher m = Pattern.compile("(?:^|;)" + key + "=\\{(.*?)\\}(?=;(?:resultStatus|result|memo)=\\{|$)", Pattern.DOTALL)
                .matcher(raw.trim());
        return m.find() ? m.group(1) : "";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
