/*
 * Two domain use cases run against a backend replacement that is started once for the class. A
 * plain Application is used, so setUp builds the AppComponent and gives NetworkRuntime its context
 * before each test. The language file and a registration must both answer, and the registration's
 * verification id must match the code the server recorded. An invalid address must come back as a
 * ServerError carrying the server's error type.
 */
package com.bravadex.domain.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import app.prefs.AppComponent;
import backend.BackendServer;
import com.bravadex.domain.data.args.LanguageArg;
import com.bravadex.domain.data.args.RegistrationArg;
import com.bravadex.domain.data.error.ServerError;
import com.bravadex.domain.data.server.LangResponse;
import com.bravadex.domain.data.server.RegistrationResponse;
import com.bravadex.domain.use_case.impl.LanguageFileUseCase;
import com.bravadex.domain.use_case.impl.RegistrationUseCase;
import com.free.tiptop.vpn.proxy.AppComponentImpl;
import java.nio.file.Path;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The API use cases reach the backend replacement (on the port of the api_base_url setting)
 * through ClientApiMain, the crypto envelope and the signed form; the server checks the signature
 * and answers in the envelope, and its error answer comes back as ServerError.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendClientTest {
    /**
     * The field is static because the class-level hooks that start and stop it are static; both
     * tests share the one server.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(18080, Path.of("stubs/server/data.json"));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Before
    public void setUp() {
        // Robolectric gives each test a new Application, so the component and the network context
        // are set again for each test.
        Application app = RuntimeEnvironment.getApplication();
        AppComponent.Companion.initialize(new AppComponentImpl(app));
        NetworkRuntime.INSTANCE.setAppContext(app);
    }

    @Test
    public void twoOperationsAnswerThroughTheClient() {
        LangResponse lang = new LanguageFileUseCase().handle(new LanguageArg("ru")).blockingGet();
        assertFalse(lang.getData().getContents().isEmpty());

        RegistrationResponse reg = new RegistrationUseCase().handle(new RegistrationArg("user@example.org")).blockingGet();
        assertFalse(reg.getVerificationId().isEmpty());
        // codes.get(0) is the first code the server has recorded since the class started it.
        assertEquals("user@example.org", server.state().codes.get(0).email());
        assertEquals(reg.getVerificationId(), server.state().codes.get(0).verificationId());
    }

    @Test
    public void badFieldComesBackAsServerError() {
        try {
            new RegistrationUseCase().handle(new RegistrationArg("not-an-email")).blockingGet();
            fail("the server took a bad address");
        } catch (RuntimeException e) {
            // The error may arrive as the thrown exception itself or as its cause, so both are
            // accepted.
            Throwable cause = ((Throwable) e) instanceof ServerError ? e : e.getCause();
            assertTrue(String.valueOf(cause), cause instanceof ServerError);
            // The error type is the server's key for an invalid address.
            assertEquals("reg_error_email_is_invalid", ((ServerError) cause).getTypeError());
        }
    }
}
