/*
 * Maps the four corner values of NativeAssetPosition onto the matching PositionData objects, and
 * gives null for every other value.
 */
package mapper

import com.ralrero.protobuf.adcom.NativeAssetPosition

import io.bidmachine.PositionData

class PositionMapper {

    fun toPositionData(data: NativeAssetPosition): PositionData? {
        return try {
            when (data) {
                NativeAssetPosition.ASSET_POSITION_TOP_LEFT -> PositionData.TopLeft
                NativeAssetPosition.ASSET_POSITION_TOP_RIGHT -> PositionData.TopRight
                NativeAssetPosition.ASSET_POSITION_BOTTOM_LEFT -> PositionData.BottomLeft
                NativeAssetPosition.ASSET_POSITION_BOTTOM_RIGHT -> PositionData.BottomRight
                else -> null
            }
        } catch (ignored: Throwable) {
            // Any Throwable raised while matching also gives null instead of propagating.
            null
        }
    }

}
