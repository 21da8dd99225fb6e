/* Stand-in for PermissionX's ExplainScope (an outside library): shows why denied permissions are needed and asks again. */
package com.permissionx.guolindev.request;

import java.util.List;

public class ExplainScope {
    private final PermissionBuilder builder;

    ExplainScope(PermissionBuilder builder) {
        this.builder = builder;
    }

    /** A dialog with the message: positive asks for the permissions again, negative ends the request as it stands. */
    public void showRequestReasonDialog(List<String> permissions, String message, String positiveText, String negativeText) {
        builder.showReasonDialog(permissions, message, positiveText, negativeText);
    }
}
