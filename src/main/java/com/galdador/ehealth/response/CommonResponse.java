package com.galdador.ehealth.response;

/** Every server answer: its result, and the data when the result code is 0. */
public class CommonResponse<T> {
    private Result result;
    private T data;

    public Result getResult() {
        return result;
    }

    public T getData() {
        return data;
    }

    public static class Result {
        private int resultCode;
        private String resultDesc;

        public int getResultCode() {
            return resultCode;
        }

        public String getResultDesc() {
            return resultDesc;
        }
    }
}
