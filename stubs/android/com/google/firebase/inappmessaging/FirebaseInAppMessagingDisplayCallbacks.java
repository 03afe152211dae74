// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplayCallbacks: handed to a display with a message.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {}
