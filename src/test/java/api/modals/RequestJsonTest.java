package api.modals;

import static org.junit.Assert.assertEquals;

import api.modals.request.LoginRequest;
import api.modals.request.UserInfo;
import api.modals.response.GenerateCVVResponse;

import com.google.gson.Gson;

import org.junit.Test;

public class RequestJsonTest {

    @Test
    public void loginRequestUsesTheWireNames() {
        UserInfo user = new UserInfo();
        user.setActorPhone("777123456");
        user.setPin("1234");
        LoginRequest request = new LoginRequest();
        request.setVersion("2.1");
        request.setDevGuId("device-1");
        request.setUserData(user);
        request.setRequestId("r-1");
        assertEquals("{\"Version\":\"2.1\",\"DevGuId\":\"device-1\",\"UserInfo\":{\"MSISDN\":\"777123456\",\"Pin\":\"1234\"},"
                + "\"RequestId\":\"r-1\"}", new Gson().toJson(request));
    }

    @Test
    public void generatedCvvKeepsItsLeadingZero() {
        assertEquals("042", new Gson().fromJson("{\"cvv\":\"042\"}", GenerateCVVResponse.class).getCvv());
    }
}
