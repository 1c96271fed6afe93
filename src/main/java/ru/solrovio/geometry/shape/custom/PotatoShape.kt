/*
 * Builds a noise-deformed ellipsoid around a center. Each lookup samples one shared fixed-seed
 * noise field at the offset from the center.
 */
package ru.solrovio.geometry.shape.custom

import net.minecraft.class_3541
import net.minecraft.class_6575
import ru.solrovio.geometry.VoxelData
import ru.solrovio.geometry.VoxelParameters
import ru.solrovio.geometry.shape.VoxelShape
import ru.fenrador.math.axis_aligned.int32.Box3i
import ru.fenrador.math.vector.float32.Vector3f
import ru.fenrador.math.vector.int32.Vector3i

data class PotatoShape(
    val center: Vector3i,
    val baseRadius: Vector3i,
    val noiseAmplitude: Float = 0.5f,
    val noiseFrequency: Float = 0.05f
) : VoxelShape {
    companion object {
        // Use a fixed seed random source to ensure determinism
        val minecraftSimplexNoiseSampler = class_3541(class_6575(1L))
    }

    override val bounds: Box3i
        get() {
            // Example: baseRadius (10, 6, 8) with amplitude 0.5 gives a deviation of (5, 3, 4) and
            // lengthInf 5, so the radius is (20, 12, 16) plus the result of Vector3i(5), which is
            // (25, 17, 21) if that constructor fills every component.
            val maxDeviation = baseRadius.toVector3f() * noiseAmplitude
            return Box3i.byRadius(
                center,
                (baseRadius * 2) + Vector3i(maxDeviation.lengthInf().toInt())
            )
        }

    override fun getVoxel(worldPos: Vector3i): VoxelData? {
        val localOffset = worldPos - center

        // Noise is sampled at the offset from the shape center
        val noise = getNoiseAt(localOffset) * noiseAmplitude
        // A positive noise value pushes the point outward before the test, so the surface moves
        // inward there. Example: offset x 5, noise sample 0.4, amplitude 0.5: the factor is 1.2
        // and the deformed x is 6.
        val deformedOffset = localOffset.toVector3f() * (1.0f + noise)

        // Check against ellipsoid radius
        val normalized = Vector3f(
            deformedOffset.x / baseRadius.x,
            deformedOffset.y / baseRadius.y,
            deformedOffset.z / baseRadius.z,
        )

        // With baseRadius.x 10, the deformed x of 6 normalizes to 0.6, so the point is kept.
        if (normalized.length() > 1.0f) return null

        return VoxelData(
            position = worldPos,
            VoxelParameters(
                distanceToCenter = normalized.length()
            )
        )
    }

    private fun getNoiseAt(pos: Vector3i): Float {
        return minecraftSimplexNoiseSampler.method_22416(
            pos.x * noiseFrequency.toDouble(),
            pos.y * noiseFrequency.toDouble(),
            pos.z * noiseFrequency.toDouble()
        ).toFloat()
    }
}
