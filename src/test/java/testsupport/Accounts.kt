package testsupport

import app.prefs.AppComponent
import backend.BackendServer
import com.bravadex.domain.data.args.ApplyCodeArg
import com.bravadex.domain.data.args.RegistrationArg

/** The user's side of the backend replacement's accounts. */
object Accounts {

    /**
     * Signs in through the registration requests with the code the server mailed, as the
     * registration screens do, and stores the user as signed in; returns the user id.
     */
    fun signIn(server: BackendServer, email: String): String {
        val api = AppComponent.instance.serverInfo
        val started = api.registerUser().handle(RegistrationArg(email)).blockingGet()
        val code = server.state().codes.last { it.email() == email }.code()
        val signed = api.applyCode().handle(ApplyCodeArg(started.verificationId!!, started.verificationToken!!, email, code)).blockingGet()
        AppComponent.instance.apiClient.setUser(signed.user!!.copy(id = signed.userId!!, loggedIn = true, token = signed.userToken!!, email = email))
        return signed.userId!!
    }
}
