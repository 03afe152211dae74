package com.lormetia.sms.helpers;

import java.util.UUID;

public final class RequestIdHelper {

    private RequestIdHelper() {
    }

    public static String generateRequestId() {
        return UUID.randomUUID().toString();
    }
}
