package com.valmenix.meifabao.mvp.entity;

/**
 * Reads the pay answer "resultStatus={9000};memo={...};result={...}" (request 7); a value may itself
 * hold ';' or braces, so a part ends only where the next key begins.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        for (String part : rawResult.split(";(?=(resultStatus|memo|result)=\\{)")) {
            String value = part.substring(part.indexOf("={") + 2, part.lastIndexOf("}"));
            if (part.startsWith("resultStatus=")) {
                resultStatus = value;
            } else if (part.startsWith("memo=")) {
                memo = value;
            } else if (part.startsWith("result=")) {
                result = value;
            }
        }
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
