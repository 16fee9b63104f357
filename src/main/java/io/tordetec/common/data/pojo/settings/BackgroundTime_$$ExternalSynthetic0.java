/*
 * Declares an empty public class that holds no state or behaviour.
 */
package io.tordetec.common.data.pojo.settings;

public class BackgroundTime_$$ExternalSynthetic0 {}
