/*
 * Mapper building a TextResult.TextSymbol from each zzse with the stored matrix, passing the
 * source's C and D fields as the two float arguments.
 */
package app.vision.text;

import A6.Mapper;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzse;

public final  class MatrixSymbolMapper implements Mapper {

  public final Matrix matrix;

  public MatrixSymbolMapper(Matrix matrix) {
    this.matrix = matrix;
  }

  @Override
  public final Object map(Object obj) {
    zzse source = (zzse) obj;
    return new TextResult.TextSymbol(source, this.matrix, source.C, source.D);
  }
}
