/*
 * Stores a quaternion in the float array held by TaggedHolder, as X, Y, Z and W at indexes 0 to 3.
 * It starts as the identity rotation, with W set to 1. It can be cloned and printed as text.
 */
package app.vector;

import app.holder.TaggedHolder;

public final class Quaternion
  extends TaggedHolder
{
  public Quaternion()
  {
    super(22);
    new Matrix4();
    ((float[])(this.value))[0] = 0.0F;
    ((float[])(this.value))[1] = 0.0F;
    ((float[])(this.value))[2] = 0.0F;
    ((float[])(this.value))[3] = 1.0F;
  }

  @Override
  public final Object clone()
  {
    final Quaternion copy = new Quaternion();
    // clone starts from a fresh identity instance and then copies this instance's state into it
    // through copyFrom.
    copy.copyFrom(this);
    return copy;
  }

  @Override
  public final String toString()
  {
    String ret;
    // A new instance prints as {X: 0.0, Y:0.0, Z:0.0, W:1.0}; only X has a space after its colon.
    ret = ((ret = "{X: " + ((float[])(this.value))[0]) + ", Y:") + ((float[])(this.value))[1];
    ret = ((ret = ret + ", Z:") + ((float[])(this.value))[2]);
    ret = ret + ", W:" + ((float[])(this.value))[3];
    ret = ret + "}";
    return ret;
  }
}
