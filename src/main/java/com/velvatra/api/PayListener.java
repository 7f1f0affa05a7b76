package com.velvatra.api;

/** Each outcome gets the id of the item that was paid for. */
public interface PayListener {
    void onSuccess(int id);

    /**
     * The payment failed. This differs from onCancel, where the user backed out.
     */
    void onFalse(int id);

    void onCancel(int id);
}
