/*
 * Parcelable creator for HapticFileInformation. The untyped createFromParcel and newArray pass on
 * to typed helpers that build one instance from a parcel or an empty array.
 */
package haptic.playback;

import android.os.Parcel;
import android.os.Parcelable;

import com.immersion.hapticmediasdk.models.HapticFileInformation;

public final class HapticFileInformationCreator
  implements Parcelable.Creator
{
  public HapticFileInformation newInfo(Parcel parcel)
  {
    return new HapticFileInformation(parcel);
  }

  public HapticFileInformation[] newInfoArray(int size)
  {
    // The elements start as null and the caller fills them.
    return new HapticFileInformation[size];
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return newInfo(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return newInfoArray(size);
  }
}
