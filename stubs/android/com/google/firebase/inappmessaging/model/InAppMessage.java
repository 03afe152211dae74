// Stand-in for Firebase In-App Messaging's InAppMessage: a message to display.
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {}
