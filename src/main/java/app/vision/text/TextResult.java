/*
 * Builds a tree of text entities from zzs source objects, pushing each entity's geometry through a
 * Matrix when one is given. TextResult keeps the full text string; every TextEntity keeps its text
 * and language and transforms copies of its rect and corner points. Children are built by s_2.b
 * with a mapper that carries the same matrix down. TextBlock takes its lines through
 * MatrixSymbolMapper, TextSymbol its elements through MatrixLineMapper, and TextLine its symbols
 * through MatrixElementMapper, where TextElement ends the chain.
 */
package app.vision.text;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.gms.internal.mlkit_vision_text_common.s_2;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsa;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsc;
import com.google.android.gms.internal.mlkit_vision_text_common.zzse;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsg;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsk;

import java.util.ArrayList;
import java.util.List;

public final class TextResult {
  public final String text;

  public TextResult(zzsg source, Matrix matrix) {
    List blocks = new ArrayList();
    this.text = source.x;
    MatrixBlockMapper matrixBlockMapper = new MatrixBlockMapper(matrix);
    blocks.addAll(s_2.b(source.y, matrixBlockMapper));
  }

  public TextResult(String text, List items) {
    List blocks = new ArrayList();
    blocks.addAll(items);
    this.text = text;
  }

  public static final class TextBlock extends TextEntity {

    public List lines;

    public TextBlock(String text, Rect rect, List cornerPoints, String language, Matrix matrix, List lines) {
      super(text, rect, cornerPoints, language, matrix);
      this.lines = lines;
    }

    /**
     * Child lines are mapped through the same matrix and stored in lines.
     */
    public TextBlock(zzsa source, Matrix matrix) {
      super(source.x, source.y, source.z, source.A, matrix);
      MatrixSymbolMapper matrixSymbolMapper = new MatrixSymbolMapper(matrix);
      // lines ends up holding TextSymbol objects, since the mapper used here is
      // MatrixSymbolMapper.
      this.lines = s_2.b(source.B, matrixSymbolMapper);
    }
  }

  public static class TextEntity {
    public final String language;
    public final String text;

    /**
     * Requires non-null rect and cornerPoints; a null matrix leaves the copied coordinates as they
     * are.
     */
    public TextEntity(String text, Rect rect, List cornerPoints, String language, Matrix matrix) {
      this.text = text;
      // Copying the rect keeps the set call below from writing into the caller's Rect.
      Rect mappedRect = new Rect(rect);
      if (matrix != null) {
        RectF mappedBounds = new RectF(mappedRect);
        matrix.mapRect(mappedBounds);
        // Casting truncates toward zero, so a mapped left of 10.7 becomes 10 and -0.4 becomes 0.
        mappedRect.set(
            (int) mappedBounds.left, (int) mappedBounds.top, (int) mappedBounds.right, (int) mappedBounds.bottom);
      }

      int size = cornerPoints.size();
      Point[] points = new Point[size];
      for (int i = 0; i < cornerPoints.size(); i++) {
        // Each Point is copied so the point.set calls below leave the source list's points
        // untouched.
        points[i] = new Point((Point) cornerPoints.get(i));
      }
      if (matrix != null) {
        // Interleaved x/y pairs as expected by Matrix.mapPoints
        float[] coords = new float[size + size];
        // With four corners, coords has eight slots: point 2 fills slots 4 and 5.
        for (int i = 0; i < size; i++) {
          coords[i + i] = points[i].x;
          coords[i + i + 1] = points[i].y;
        }
        matrix.mapPoints(coords);
        for (int i = 0; i < size; i++) {
          Point point = points[i];
          int index = i + i;
          point.set((int) coords[index], (int) coords[index + 1]);
        }
      }
      this.language = language;
    }
  }

  public static final class TextElement extends TextEntity {
    public TextElement(zzsk source, Matrix matrix) {
      // Elements get an empty language, not one taken from the source.
      super(source.x, source.y, source.z, "", matrix);
    }
  }

  public static final class TextLine extends TextEntity {
    public List symbols;

    public TextLine(String text, Rect rect, List cornerPoints, String language, Matrix matrix, float f, float
        f2, List symbols) {
      super(text, rect, cornerPoints, language, matrix);
      this.symbols = symbols;
    }

    public TextLine(zzsc source, Matrix matrix) {
      super(source.x, source.y, source.z, source.A, matrix);
      List list = source.D;
      // A null D list becomes empty, so symbols is built from an empty list instead.
      if (list == null) {
        list = new ArrayList();
      }
      MatrixElementMapper matrixElementMapper = new MatrixElementMapper(matrix);
      this.symbols = s_2.b(list, matrixElementMapper);
    }
  }

  public static final class TextSymbol extends TextEntity {
    public List elements;

    public TextSymbol(String text, Rect rect, List cornerPoints, String language, Matrix matrix, List elements, float f, float f2) {
      super(text, rect, cornerPoints, language, matrix);
      this.elements = elements;
    }

    public TextSymbol(zzse source, Matrix matrix, float f, float f2) {
      super(source.x, source.y, source.z, source.A, matrix);
      MatrixLineMapper matrixLineMapper = new MatrixLineMapper(matrix);
      this.elements = s_2.b(source.B, matrixLineMapper);
    }
  }
}
