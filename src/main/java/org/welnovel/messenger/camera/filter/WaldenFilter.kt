/*
 * Uses the same two-step scheme as the lomo filter but with a different first map. Each channel is
 * mapped through the walden map, then darkened through the vignette map according to its squared
 * distance from the centre. Both images are loaded in initProgram after the base program exists,
 * using the context set in init. bindExtraTextures binds them to units 3 and 4 before each draw.
 */
package org.welnovel.messenger.camera.filter

import android.content.Context
import android.opengl.GLES20
import tadb.knyvzmmx.frflxcfwv.R

class WaldenFilter(context: Context) : ShaderFilter(ShaderFilter.defaultVertexShader, fragmentShaderSource) {
    private var inputImageTexture2Handle: Int = 0
    private var inputImageTexture3Handle: Int = 0

    private var waldenMapTexture: Int = 0
    private var vignetteMapTexture: Int = 0

    /**
     * -1 marks the handles and textures as unset until initProgram assigns them.
     */
    init {
        this.context = context
        inputImageTexture2Handle = -1
        inputImageTexture3Handle = -1
        waldenMapTexture = -1
        vignetteMapTexture = -1
    }

    override fun bindExtraTextures() {

        GLES20.glActiveTexture(GLES20.GL_TEXTURE3)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, waldenMapTexture)
        GLES20.glUniform1i(inputImageTexture2Handle, 3)

        GLES20.glActiveTexture(GLES20.GL_TEXTURE4)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, vignetteMapTexture)
        GLES20.glUniform1i(inputImageTexture3Handle, 4)
    }

    /**
     * Runs again through ensureInitialized after destroy, loading both images again.
     */
    override fun initProgram() {
        super.initProgram()

        inputImageTexture2Handle = GLES20.glGetUniformLocation(program, "uInputImageTexture2")
        inputImageTexture3Handle = GLES20.glGetUniformLocation(program, "uInputImageTexture3")

        waldenMapTexture = TextureLoader.loadTexture(context, R.drawable.walden_map)
        vignetteMapTexture = TextureLoader.loadTexture(context, R.drawable.vignette_map)

    }

    companion object {
        /**
         * For the channel lookup, a pixel with green 0.7 takes its new green from the map at (0.7,
         * 0.5). For the vignette, vTextureCoord (0.5, 0.5) at the centre gives tc (0, 0) and d =
         * 0, so the lookup column is 0. Each channel's lookup row is its value after the first
         * map.
         */
        val fragmentShaderSource = "#extension GL_OES_EGL_image_external : require\n" +
                "\n" +
                "precision mediump float;\n" +
                "\n" +
                "uniform samplerExternalOES uTextureSampler;\n" +
                "uniform sampler2D uInputImageTexture2; //map\n" +
                "uniform sampler2D uInputImageTexture3; //vigMap\n" +
                "\n" +
                "varying vec2 vTextureCoord;\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "\n" +
                "    vec3 texel = texture2D(uTextureSampler, vTextureCoord).rgb;\n" +
                "\n" +
                "    texel = vec3(\n" +
                "    texture2D(uInputImageTexture2, vec2(texel.r, .16666)).r,\n" +
                "    texture2D(uInputImageTexture2, vec2(texel.g, .5)).g,\n" +
                "    texture2D(uInputImageTexture2, vec2(texel.b, .83333)).b);\n" +
                "\n" +
                "    vec2 tc = (2.0 * vTextureCoord) - 1.0;\n" +
                "    float d = dot(tc, tc);\n" +
                "    vec2 lookup = vec2(d, texel.r);\n" +
                "    texel.r = texture2D(uInputImageTexture3, lookup).r;\n" +
                "    lookup.y = texel.g;\n" +
                "    texel.g = texture2D(uInputImageTexture3, lookup).g;\n" +
                "    lookup.y = texel.b;\n" +
                "    texel.b\t= texture2D(uInputImageTexture3, lookup).b;\n" +
                "\n" +
                "    gl_FragColor = vec4(texel, 1.0);\n" +
                "}"
    }
}
