/*
 * Abstract base that keeps two edit fields, a PictureView, a RecyclerView and two text views of a
 * post editing layout as final fields, set once by subclass constructors.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.component.view.PictureView;

public abstract class PostEditBaseBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final PictureView pictureView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  public PostEditBaseBinding(Object _bindingComponent, View _root, EditText editText1,
      EditText editText2, PictureView pictureView, RecyclerView recyclerView, TextView textView1,
      TextView textView2) {
    // Passing 0 reserves no observable local fields in ViewDataBinding, so nothing here watches
    // data changes.
    super(_bindingComponent, _root, 0);
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.pictureView = pictureView;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }
}
