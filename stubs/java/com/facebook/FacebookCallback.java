// Stands in for the Facebook SDK's FacebookCallback (the SDK's sign-in service is not rebuilt).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
