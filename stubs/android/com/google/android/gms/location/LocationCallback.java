// Stand-in for Play Services' LocationCallback: receives location updates (none arrive here: no device location).
package com.google.android.gms.location;

public abstract class LocationCallback {}
