package u117b

import coil.decode.Decoder
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder

/** coil-gif's ImageDecoderDecoder.Factory() (API 28 and above). */
fun u1459(): Decoder.Factory = ImageDecoderDecoder.Factory()

/** coil-gif's GifDecoder.Factory() (below API 28). */
fun u38ee_2(): Decoder.Factory = GifDecoder.Factory()
