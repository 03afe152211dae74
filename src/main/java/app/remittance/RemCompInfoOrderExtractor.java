/*
 * Maps a RemCompInfo, passed in as a raw Object, to its order-in-list value; any other object type
 * fails the cast.
 */
package app.remittance;

import api.modals.response.RemCompInfo;

import java.util.function.ToIntFunction;

public final class RemCompInfoOrderExtractor
implements ToIntFunction {
  public RemCompInfoOrderExtractor() {
  }

  @Override
  public final int applyAsInt(Object item) {
    return ((RemCompInfo)item).getOrderInList();
  }
}
