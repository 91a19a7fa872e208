/*
 * Recolours the camera frame in three steps in the fragment shader. The first is a per-channel
 * lookup in the map texture, the second a fixed 3x3 colour matrix, and the third a lookup in the
 * gradient map indexed by the pixel's weighted brightness and each channel. bindExtraTextures
 * binds the two maps to units 3 and 4 on every draw. initProgram looks up the two sampler uniforms
 * and loads both images after the base program is built, using the context set in init.
 */
package org.welnovel.messenger.camera.filter

import android.content.Context
import android.opengl.GLES20
import tadb.knyvzmmx.frflxcfwv.R

class ValenciaFilter(context: Context) : ShaderFilter(ShaderFilter.defaultVertexShader, fragmentShaderSource) {
    private var valenciaMapTexture: Int = 0
    private var gradientMapTexture: Int = 0
    private var mapSamplerHandle: Int = 0
    private var gradientSamplerHandle: Int = 0

    /**
     * The sampler locations stay -1 until initProgram looks them up, and the texture fields stay 0
     * until then.
     */
    init {
        this.context = context
        mapSamplerHandle = -1
        gradientSamplerHandle = -1
    }

    override fun bindExtraTextures() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, valenciaMapTexture)
        GLES20.glUniform1i(mapSamplerHandle, 3)

        GLES20.glActiveTexture(GLES20.GL_TEXTURE4)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, gradientMapTexture)
        GLES20.glUniform1i(gradientSamplerHandle, 4)
    }

    override fun initProgram() {
        super.initProgram()

        mapSamplerHandle = GLES20.glGetUniformLocation(program, "uTextureSampler2")
        gradientSamplerHandle = GLES20.glGetUniformLocation(program, "uTextureSampler3")

        valenciaMapTexture = TextureLoader.loadTexture(context, R.drawable.valencia_map)
        gradientMapTexture = TextureLoader.loadTexture(context, R.drawable.valencia_gradient_map)
    }

    companion object {
        /**
         * GLSL matrix constructors fill column by column, so each column of saturateMatrix scales
         * one input channel. luma is the dot product of the matrixed colour with the weights .3,
         * .59 and .11; for example, white (1, 1, 1) gives 1.0. luma selects the column of the
         * gradient map and each channel's value selects its row, so all three channels of a pixel
         * share one column.
         */
        val fragmentShaderSource = "#extension GL_OES_EGL_image_external : require\n" +
                "\n" +
                "precision mediump float;\n" +
                "\n" +
                "uniform samplerExternalOES uTextureSampler;\n" +
                "uniform sampler2D uTextureSampler2; // map\n" +
                "uniform sampler2D uTextureSampler3; // gradMap\n" +
                "\n" +
                "varying vec2 vTextureCoord;\n" +
                "\n" +
                " mat3 saturateMatrix = mat3(\n" +
                "                    1.1402,\n" +
                "                    -0.0598,\n" +
                "                    -0.061,\n" +
                "                    -0.1174,\n" +
                "                    1.0826,\n" +
                "                    -0.1186,\n" +
                "                    -0.0228,\n" +
                "                    -0.0228,\n" +
                "                    1.1772);\n" +
                " \n" +
                " vec3 lumaCoeffs = vec3(.3, .59, .11);\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "     vec3 texel = texture2D(uTextureSampler, vTextureCoord).rgb;\n" +
                "     \n" +
                "     texel = vec3(\n" +
                "          texture2D(uTextureSampler2, vec2(texel.r, .1666666)).r,\n" +
                "          texture2D(uTextureSampler2, vec2(texel.g, .5)).g,\n" +
                "          texture2D(uTextureSampler2, vec2(texel.b, .8333333)).b\n" +
                "          );\n" +
                "          \n" +
                "     texel = saturateMatrix * texel;\n" +
                "     float luma = dot(lumaCoeffs, texel);\n" +
                "     texel = vec3(\n" +
                "                  texture2D(uTextureSampler3, vec2(luma, texel.r)).r,\n" +
                "                  texture2D(uTextureSampler3, vec2(luma, texel.g)).g,\n" +
                "                  texture2D(uTextureSampler3, vec2(luma, texel.b)).b);\n" +
                "     \n" +
                "     gl_FragColor = vec4(texel, 1.0);\n" +
                "}\n"
    }

}
