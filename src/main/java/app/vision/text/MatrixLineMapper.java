/*
 * Mapper that casts its input to zzsc and builds a TextResult.TextLine from it with the stored
 * matrix.
 */
package app.vision.text;

import A6.Mapper;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzsc;

public final class MatrixLineMapper implements Mapper
{
  public MatrixLineMapper(Matrix matrix)
  {
    this.matrix = matrix;
  }

  @Override
  public final Object map(Object obj)
  {
    return new TextResult.TextLine((zzsc)obj, this.matrix);
  }

 public final Matrix matrix;}
