package app.vector;

public final class Matrix4
{
  public final float[] values;

  public Matrix4()
  {
    // Starts as the 4x4 identity: zeros, with ones at indices 0, 5, 10 and 15.
    this.values = new float[16];
    { int s = 16; for (int i = 0; i < s; i += 1) { this.values[i + 0] = 0.0F; } }
    // every fifth element is on the diagonal
    { int s = 16; for (int i = 0; i < s; i += 5) { this.values[i + 0] = 1.0F; } }
  }
}
