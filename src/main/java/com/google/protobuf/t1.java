package com.google.protobuf;

/**
 * A message that knows the size of its encoded form.
 */
public interface t1 {
    int getSerializedSize();
}
