package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Firebase's topic messaging (a stand-in here) under the name MainActivity uses.
 */
public class PushMessaging extends FirebaseMessaging {
}
